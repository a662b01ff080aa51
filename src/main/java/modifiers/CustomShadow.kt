package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

/** A shadow of [color], [elevation] deep, under a shape with [cornerRadius] dp corners. */
fun Modifier.customShadow(color: Color, elevation: Dp, cornerRadius: Int): Modifier =
    shadow(
        elevation = elevation,
        shape = if (cornerRadius > 0) RoundedCornerShape(cornerRadius.dp) else RectangleShape,
        ambientColor = color,
        spotColor = color,
    )
