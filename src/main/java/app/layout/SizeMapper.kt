/*
 * Turns a UserDataHandler into a SizeSpec by mode without reading the handler. Mode 0 builds a
 * fresh suggested spread spec; every other mode returns SizeSpec.fixed().
 */
package app.layout

import constraint.SizeSpec
import kotlin.jvm.internal.Lambda

class SizeMapper(
    @JvmField val mode: Int,
) : Lambda<SizeSpec>(1),
    Function1<UserDataHandler, SizeSpec> {
    /**
     * spread and wrap are shared instances of modes 0 and 1, so wrap yields SizeSpec.fixed().
     */
    companion object {
        @JvmField
        val spread: SizeMapper = SizeMapper(mode = 0)

        @JvmField
        val wrap: SizeMapper = SizeMapper(mode = 1)
    }

    override fun invoke(handler: UserDataHandler): SizeSpec =
        when (mode) {
            // Suggested size that spreads over the available space
            0 ->
                SizeSpec().apply {
                    min = 0
                    max = Int.MAX_VALUE
                    value = 0
                    initialValue = SizeSpec.SPREAD_DIMENSION
                    suggested = true
                }

            else -> SizeSpec.fixed()
        }
}
