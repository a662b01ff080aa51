package app.order.ui

/** An entry of the charity main screen's bottom navigation: its title shows under its icon. */
abstract class ItemModel(val titleRes: Int) {
    companion object : ItemModelCompanion()
}
