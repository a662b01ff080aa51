// Stand-in names for Compose text's Android paragraph classes (internal to the library) as the
// the app's code builds them: AndroidParagraphIntrinsics and AndroidParagraph hand on to the
// public ParagraphIntrinsics and Paragraph factories, which make the same Android paragraph.
package textcompat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

fun AndroidParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
): ParagraphIntrinsics = ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)

/** The paragraph laid out in [constraints]; ellipsis ends a cut last line with an ellipsis. */
fun AndroidParagraph(
    paragraphIntrinsics: ParagraphIntrinsics,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Constraints,
): Paragraph = Paragraph(
    paragraphIntrinsics,
    constraints,
    maxLines,
    if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
)
