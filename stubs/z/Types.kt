// Stand-in name: z.e_2 is the Compose Animatable of a Float.
package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias e_2 = Animatable<Float, AnimationVector1D>
