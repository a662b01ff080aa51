/*
 * Pairs an alpha value with a finite animation spec, comparing both in equality.
 */
package app.motion

import animation.FiniteAnimationSpec

data class Fade(
    @JvmField val alpha: Float,
    @JvmField val animationSpec: FiniteAnimationSpec,
)
