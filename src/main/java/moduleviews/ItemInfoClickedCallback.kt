package moduleviews

/** The screen that hosts the item's price and pickup module (ItemInfoModuleView.bind): an item screen. */
typealias ItemInfoClickedCallback = listeners.ItemActionListener
