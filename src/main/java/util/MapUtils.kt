package util

/** Map builders in the form the callers use. */
object MapUtils {
    /** A map that keeps the order of [pairs]. */
    @JvmStatic
    fun <K, V> linkedMapOf(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> = kotlin.collections.linkedMapOf(*pairs)
}
