/*
 * Shows a text cut to a number of lines, with a more or less link under it when the text does not
 * fit. Two remembered flags drive it: expanded lifts the line limit, and overflows records whether
 * the collapsed layout ran past its lines.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.app.tgtg.R

/**
 * [text] cut to [collapsedLines] lines; when it is longer, a link in [linkStyle] below it shows
 * all of it, and then shows less again.
 */
@Composable
fun CollapsibleText(modifier: Modifier, text: String?, collapsedLines: Int, style: TextStyle, linkStyle: TextStyle) {
    var expanded by remember { mutableStateOf(false) }
    var overflows by remember { mutableStateOf(false) }
    Column(modifier) {
        // Overflow is read only from the collapsed layout, so while expanded the flag keeps its
        // last collapsed value.
        Text(
            text.orEmpty(),
            style = style,
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!expanded) overflows = it.hasVisualOverflow },
        )
        // The link shows when the collapsed text was cut and stays while expanded so the text can
        // be cut again; a null or short text shows no link.
        if (overflows || expanded) {
            Text(
                stringResource(if (expanded) R.string.collapsible_text_less else R.string.collapsible_text_more),
                Modifier.clickable { expanded = !expanded },
                style = linkStyle,
            )
        }
    }
}
