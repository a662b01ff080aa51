package ui

import android.view.Window
import androidx.core.view.WindowCompat

/** With [fits] false the content is laid out behind the system bars (edge to edge). */
fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
