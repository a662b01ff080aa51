package app.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button in [colors] that reads [text]; a tap runs [onClick]. */
@Composable
fun ColoredButton(modifier: Modifier = Modifier, colors: ButtonColors, text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, colors = colors) { Text(text) }
}
