// Stand-in names for kotlin.collections helpers as the app's code calls them:
// a0_2.b and b0_2.f/g are mapOf, N_2.J firstOrNull, N_2.P joinToString (defaults mask last),
// D_2.d an array as a list.
package Dc

object a0_2 {
    @JvmStatic
    fun <K, V> b(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}

object b0_2 {
    @JvmStatic
    fun <K, V> f(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    @JvmStatic
    fun <K, V> g(first: Pair<K, V>, second: Pair<K, V>): Map<K, V> = mapOf(first, second)
}

object N_2 {
    @JvmStatic
    fun <T> J(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> P(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaults: Int,
    ): String = items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}

object D_2 {
    @JvmStatic
    fun <T> d(items: Array<out T>): List<T> = items.asList()
}
