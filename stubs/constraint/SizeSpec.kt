// Stand-in for constraintlayout-core's Dimension (served, but the fields that the app's size
// mappers set are package-private there): the size rule of one side of a constraint-layout child.
package constraint

import androidx.constraintlayout.core.state.Dimension

class SizeSpec {
    @JvmField var min = 0
    @JvmField var max = Int.MAX_VALUE
    @JvmField var value = 0
    @JvmField var initialValue: Any? = Dimension.WRAP_DIMENSION
    @JvmField var suggested = false

    companion object {
        @JvmField val SPREAD_DIMENSION: Any = Dimension.SPREAD_DIMENSION

        /** A fixed size, its value set later. */
        @JvmStatic fun fixed(): SizeSpec = SizeSpec().apply { initialValue = Dimension.FIXED_DIMENSION }
    }
}
