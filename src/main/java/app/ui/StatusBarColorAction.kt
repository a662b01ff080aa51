package app.ui

import android.app.Activity
import android.view.View
import F1.f0_2
import androidx.compose.ui.graphics.toArgb

/**
 * Update the status bar to the desired color + icon color
 */
class StatusBarColorAction(
    private val view: View,
    private val lightStatusBars: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Throws unless the view's context is an Activity itself.
        val context = view.context as Activity
        context.window.statusBarColor = AppColors.statusBar.toArgb()
        // A null from C skips only this step.
        f0_2.C(view)?.d(lightStatusBars)
    }
}
