package badgeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.Badge

/** Badge content called with an explicit composer. */
object BadgeComposables {
    /** The label of the badges' bottom action card. */
    val ctaButtonContent: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.badges_info_open),
            Modifier.fillMaxWidth().padding(16.dp),
            color = AppColors.buttonText,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * One cell of the badge grid; a tap hands [badge] to [onClick]. [modifier] null means the
     * default; [changed] and [defaults] are the caller's compose flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun badgeItem(
        modifier: Modifier?,
        badge: Badge,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { BadgeItem(modifier ?: Modifier, badge, onClick) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun BadgeItem(modifier: Modifier, badge: Badge, onClick: (Any?) -> Unit) {
    Box(
        modifier.padding(8.dp).size(72.dp).background(Color(0xFF00615F), CircleShape).clickable { onClick(badge) },
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.badge), color = Color.White)
    }
}
