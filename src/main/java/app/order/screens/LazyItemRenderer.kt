package app.order.screens

/**
 * The per-index lambda of a lazy list's items(count, key, contentType, content): it reads the
 * list's item at the index and hands it to [selector]. [kind] says which role it plays (0 the key,
 * 1 and 11 the content type); each does the same lookup.
 */
class LazyItemRenderer(
    private val kind: Int,
    private val items: List<*>,
    private val selector: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}
