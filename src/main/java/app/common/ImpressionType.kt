package app.common

/** The kind of element whose impression is tracked. */
enum class ImpressionType {
    DELIVERY_CATEGORY_ITEM
}
