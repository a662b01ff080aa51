package helpers

/** Collection checks as the Java-shaped callers use them. */
object CollectionHelpers {
    /** True for a collection that holds at least one element. */
    @JvmStatic
    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
}
