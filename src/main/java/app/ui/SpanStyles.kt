package app.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** Styles of parts of a text. */
object SpanStyles {
    val bold = SpanStyle(fontWeight = FontWeight.Bold)
}
