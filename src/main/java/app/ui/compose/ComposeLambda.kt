/*
 * Wraps one caller-supplied action in three Compose pieces: a click modifier with no visual
 * feedback, a close icon button, and a full-size body with a text link beside a tinted icon. Every
 * click target here calls the same callback, so they all trigger identical behaviour. These are
 * composable functions and must be called during composition.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * The callback is invoked on every click from any of the functions below.
 */
class ComposeLambda(private val index: Int, private val callback: () -> Unit) {

    // Body of a `composed` modifier: click handling without an indication
    @androidx.compose.runtime.Composable
    fun androidx.compose.ui.Modifier.composeModifier(): androidx.compose.ui.Modifier {
        // remember keeps one interaction source across recompositions, and a null indication means
        // no ripple or pressed highlight is drawn.
        return this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { callback() }
    }

    // Actions slot of a CenterAlignedTopAppBar
    @androidx.compose.runtime.Composable
    fun CenterAlignedTopAppBarContent(scope: RowScope) {
        // The icon has a null content description, so accessibility services get no label for it.
        IconButton(onClick = { callback() }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }

    @androidx.compose.runtime.Composable
    fun AnimatedVisibilityContent(scope : androidx.compose.animation.AnimatedVisibilityScope) {
        // Children of this Box overlap; the first Text uses the default top-start alignment while
        // the link and icon share the bottom-end corner.
        Box(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(2132017404),
                modifier = Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 8.dp),
                color = app.ui.AppColors.primary,
                style = app.ui.Typography.body
            )

            // Uses the accent colour so the link matches the icon tint below.
            val linkStyle = app.ui.Typography.caption.copy(color = app.ui.AppColors.accent)

            // The 48dp end padding leaves room for the icon: 16dp padding plus the 30dp image is
            // 46dp, leaving a 2dp gap.
            ClickableText(
                text = AnnotatedString(stringResource(2132017852)),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(start = 16.dp, top = 40.dp, end = 48.dp, bottom = 8.dp),
                style = linkStyle,
                onClick = { callback() }
            )

            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(top = 40.dp, end = 16.dp, bottom = 4.dp)
            ) {
                // SrcIn tinting paints the accent colour only where the drawable is opaque, so the
                // image keeps its shape but takes a single colour.
                Image(
                    painter = painterResource(2131231237),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    colorFilter = ColorFilter.tint(app.ui.AppColors.accent, BlendMode.SrcIn)
                )
            }
        }
    }
}
