// Stand-in names for androidx.core (served) that the status-bar action calls: the view's window
// insets controller and its light-status-bar switch, handed on to the real API.
package F1

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

object f0_2 {
    @Suppress("DEPRECATION")
    fun C(view: View): InsetsController? = ViewCompat.getWindowInsetsController(view)?.let(::InsetsController)
}

class InsetsController(private val controller: WindowInsetsControllerCompat) {
    fun d(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }
}
