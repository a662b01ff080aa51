// Stand-in names for material3 parts: X1_2 is SheetState, b() its hide().
package T

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
typealias X1_2 = SheetState

/** hide */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()

/** isVisible */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.c(): Boolean = isVisible
