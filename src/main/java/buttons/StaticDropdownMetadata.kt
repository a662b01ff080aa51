package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.DisplayType

/**
 * A secondary button in [color], as tall as [size], with [btnText] between optional icons;
 * [onClick] runs only while it is [enabled].
 */
@Composable
fun StaticDropdownMetadata(
    modifier: Modifier = Modifier,
    btnText: String,
    color: Color,
    size: DisplayType,
    enabled: Boolean = true,
    iconStart: Int? = null,
    iconEnd: Int? = null,
    onClick: () -> Unit,
) {
    // Text on a light button is dark and text on a dark one light, so it stays readable.
    val content = if (color.luminance() > 0.5f) Color(0xFF1A1A1A) else Color.White
    Button(
        onClick = onClick,
        modifier = modifier.height(size.height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = content),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            iconStart?.let {
                Icon(painterResource(it), contentDescription = null)
                Spacer(Modifier.width(8.dp))
            }
            Text(btnText)
            iconEnd?.let {
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(it), contentDescription = null)
            }
        }
    }
}
