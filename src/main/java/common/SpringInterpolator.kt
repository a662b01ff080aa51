package common

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * Eases in like a spring: overshoots the end and settles on it. [factor] is the length of one
 * swing, as a part of the run (smaller swings faster).
 */
class SpringInterpolator(private val factor: Float = 0.3f) : Interpolator {

    override fun getInterpolation(input: Float): Float =
        (2.0.pow(-10.0 * input) * sin((input - factor / 4.0) * (2.0 * PI) / factor) + 1.0).toFloat()
}
