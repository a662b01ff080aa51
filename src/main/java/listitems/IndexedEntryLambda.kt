package listitems

/**
 * A lazy list's per-index function made from a per-entry one, picked by [kind]; kind 7 is the
 * content type of the entry at an index.
 */
class IndexedEntryLambda(
    private val kind: Int,
    private val entries: List<*>,
    private val perEntry: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = perEntry(entries[index])
}
