package sheets

/** Which bottom sheet the surprise-bag order screen shows. */
enum class OrderSheet {
    NONE,
}
