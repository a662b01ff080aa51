// Stand-in name: p0.k_2(effect) wraps an Android PathEffect for Compose.
package p0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

fun k_2(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
