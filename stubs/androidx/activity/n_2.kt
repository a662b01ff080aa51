// Stand-in name for the Kotlin string-concatenation helper as the decompiled code calls it:
// n_2.z(a, b) is a + b.
package androidx.activity

object n_2 {
    @JvmStatic
    fun z(first: String?, second: Any?): String = first + second
}
