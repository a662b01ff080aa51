// Stand-in names for material3 parts as the app's screens call them: R0_2.f
// rememberModalBottomSheetState(skipPartiallyExpanded), G1_2.a CardDefaults.cardColors(containerColor).
package T

import W.compose
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object R0_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded); [defaults] bit 0 leaves it false. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun f(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, defaults: Int): SheetState {
        var state: SheetState? = null
        composer.compose {
            // Bit 0 set gives false, as the library's own default does, but the changed flags are
            // not passed on.
            state = rememberModalBottomSheetState(skipPartiallyExpanded = if (defaults and 1 != 0) false else skipPartiallyExpanded)
        }
        return state!!
    }
}

object G1_2 {
    /** CardDefaults.cardColors(containerColor) */
    @JvmStatic
    fun a(containerColor: Color, composer: Composer, changed: Int): CardColors {
        var colors: CardColors? = null
        composer.compose { colors = CardDefaults.cardColors(containerColor = containerColor) }
        return colors!!
    }
}
