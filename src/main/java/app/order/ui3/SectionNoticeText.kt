/*
 * Uses the same card frame as the footer section but with the notice body from BaseActivity. As an
 * AnimatedVisibilityScope extension, it runs only inside an AnimatedVisibility content block.
 */
package app.order.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui3.BaseActivity
import app.ui.AppColors

/** Rounded, elevated card shown inside an animated-visibility section, with 32dp bottom inset. */
internal object SectionNoticeText {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Because padding comes before fillMaxWidth, a 360dp parent yields a 328dp-wide card with
        // 32dp of clear space below it before the next item.
        Card(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp).fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardContainer),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            content = BaseActivity.noticeCardContent,
        )
    }
}
