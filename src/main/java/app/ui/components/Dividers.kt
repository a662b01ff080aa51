package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.AppColors

/** A full-width band of [thickness] in [color] between sections. */
@Composable
fun ColoredDivider(thickness: Dp, color: Color) {
    Spacer(Modifier.fillMaxWidth().height(thickness).background(color))
}

/** The thin line between the parts of a card, inset from its edges. */
@Composable
fun SectionDivider() {
    Spacer(
        Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth().height(1.dp)
            .background(AppColors.dividerBackground)
    )
}

/** A thin full-width line in [color]. */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color) = HorizontalDivider(modifier, color = color)

/** Holds a text so it keeps its own size inside a row. */
@Composable
fun TextContainer(content: @Composable () -> Unit) {
    Box { content() }
}
