/*
 * A full-screen loading overlay that reads a mutable state on each composition, so changing that
 * state shows the overlay or removes it.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.AppColors

/** A dimmed layer with a spinner over the screen while [visible] is set. */
@Composable
fun ProgressOverlay(visible: MutableState<Boolean>) {
    // Returning early emits nothing, so no layer is drawn while the state is false.
    if (!visible.value) return
    Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.brandGreen)
    }
}
