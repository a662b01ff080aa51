package avatar

import androidx.compose.ui.graphics.Color
import com.app.tgtg.R

/** The avatar look of an A/B test group: circle colour, icon (0 for none) and icon tint. */
enum class AbTestCategory(val backgroundColor: Color, val iconRes: Int, val iconTint: Color) {
    CONTROL(Color(0xFF00615F), 0, Color.White),
    VARIANT(Color(0xFFE3F1EE), R.drawable.ic_heart, Color(0xFF00615F))
}
