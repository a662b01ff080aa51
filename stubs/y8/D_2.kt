// Stand-in for the Facebook SDK feature manager: b maps each feature to the class-name
// prefixes that belong to it; recordSdkFeatureUsage (velraTix) fills it once, under a lock on it.
package y8

object D_2 {
    @JvmField
    val b: MutableMap<A_2, Array<String>> = HashMap()
}
