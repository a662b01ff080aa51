package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * [text] with the part between the placeholders "%1$s" and "%2$s" drawn in [style]; the
 * placeholders themselves are dropped. [rest], when given, styles the remaining text.
 */
fun styledString(text: String, style: SpanStyle, rest: SpanStyle?): AnnotatedString = buildAnnotatedString {
    val start = text.indexOf("%1\$s")
    val end = text.indexOf("%2\$s", start + 1)
    if (start < 0 || end < 0) {
        if (rest != null) withStyle(rest) { append(text) } else append(text)
        return@buildAnnotatedString
    }
    val plain = { part: String -> if (rest != null) withStyle(rest) { append(part) } else append(part) }
    plain(text.substring(0, start))
    withStyle(style) { append(text.substring(start + 4, end)) }
    plain(text.substring(end + 4))
}
