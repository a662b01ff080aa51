// Stand-in names for kotlin-stdlib's map helpers as the app's code calls them: a copy of a
// map (toMap) and a hash map's capacity for an expected size (the stdlib's internal mapCapacity).
package collect

object MapCopies {
    @JvmStatic
    fun <K, V> toMap(map: Map<out K, V>): Map<K, V> = map.toMap()
}

object MapSizing {
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int =
        if (expectedSize < 3) expectedSize + 1
        else if (expectedSize < (1 shl 30)) ((expectedSize / 0.75F) + 1.0F).toInt()
        else Int.MAX_VALUE
}
