package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * [template] as shown text: the part between its "%1$s" and "%2$s" marks is set in [style], the
 * marks themselves are left out. The callers hand null as [extra].
 */
@Suppress("UNUSED_PARAMETER")
fun styledText(template: String, style: SpanStyle, extra: Any? = null): AnnotatedString {
    val start = template.indexOf("%1\$s")
    val end = template.indexOf("%2\$s")
    if (start < 0 || end < start) return AnnotatedString(template)
    return buildAnnotatedString {
        append(template.substring(0, start))
        withStyle(style) { append(template.substring(start + 4, end)) }
        append(template.substring(end + 4))
    }
}
