/*
 * Passes one value on to the location view. Type 0 treats the value as an address string. Any
 * other type treats it as a Long holding a double's bits and decodes it to a distance.
 */
package app.country

import app.discover3.DiscoverLocationView

class DiscoverLocationCallback(
    val function: DiscoverLocationView,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val address = value as String
                function.updateAddress(address)
            }
            else -> {
                // The value arrives as the raw bits of a double
                val bits = value as Long
                function.updateDistance(Double.fromBits(bits))
            }
        }
    }
}
