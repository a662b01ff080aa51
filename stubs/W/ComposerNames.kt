// Stand-in names for Compose members that the app's screens call under other names:
// Composer.changed(Int), Modifier.then, and the PagerState's current page.
package W

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier

/** changed(Int) */
fun Composer.e(value: Int): Boolean = changed(value)

/** Modifier.then */
fun Modifier.c(other: Modifier): Modifier = then(other)

/** PagerState.currentPage */
fun PagerState.j(): Int = currentPage

/** The current page as a state that readers subscribe to. */
val PagerState.t: State<Int> get() = derivedStateOf { currentPage }
