// Stand-in name for the Compose runtime's composable lambda helpers as the decompiled code reads
// them (ComposableLambdas.DEFAULT): the helper instance e0.c_2.a.
package composable

object ComposableLambdas {
    @JvmField
    val DEFAULT: e0.c_2 = e0.c_2.a
}
