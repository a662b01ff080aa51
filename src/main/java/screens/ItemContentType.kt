package screens

/**
 * The content type of a lazy list row: the kind (class) of the item it shows, so rows of one kind
 * reuse each other's compositions.
 */
object ItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item?.javaClass?.name
}
