package tracking

/**
 * Where an item impression was seen; it is appended to the item id in the impression helper's
 * tracked keys (e.g. "1234Discover"), so one item is tracked once per origin.
 */
enum class ImpressionOrigin(val value: String) {
    DISCOVER("Discover");

    override fun toString(): String = value
}
