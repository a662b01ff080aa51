/*
 * Wraps a function from UserDataHandler to SizeSpec so it can serve as a DimensionSource.
 */
package app.layout

import constraint.SizeSpec

class DimensionHolder(
    @JvmField val baseDimension: Function1<UserDataHandler, SizeSpec>,
) : DimensionSource {
}
