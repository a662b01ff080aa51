// Forwarder for other names of kotlin.collections.CollectionsKt.toList and toSet.
package collections

object IterableUtils {
    @JvmStatic
    fun <T> toList(elements: Iterable<T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> toSet(elements: Iterable<T>): Set<T> = elements.toSet()
}
