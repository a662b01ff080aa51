// Forwarder for another name of kotlin.collections.CollectionsKt.addAll (an iterable added to a
// mutable collection).
package collections

object CollectionUtils {
    @JvmStatic
    fun <T> addAllTo(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(elements)
}
