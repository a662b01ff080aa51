package options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnLayout
import com.app.tgtg.customview.UserFeedbackButton
import com.app.tgtg.model.remote.feedback.FeedbackRating

/**
 * A rating question: its [title] and one emoji button per rating (sad 1, neutral 2, happy 3, the
 * order of [FeedbackRating]); the button of [selectedEmoji] is marked, and a tap hands its rating
 * to [clickCallback].
 */
@Composable
fun RatingOption(title: @Composable () -> Unit, selectedEmoji: Int?, clickCallback: (Int) -> Unit) {
    val selected = FeedbackRating.entries.getOrNull(selectedEmoji ?: 0) ?: FeedbackRating.NONE
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        title()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (emoji in FeedbackRating.entries.drop(1)) {
                AndroidView(
                    factory = { context -> UserFeedbackButton(context).apply { feedbackRating = emoji } },
                    update = { button ->
                        // After the button's own first layout, which marks its own rating.
                        button.doOnLayout { button.setupViews(selected) }
                        button.setOnClickListener { clickCallback(emoji.ordinal) }
                    },
                )
            }
        }
    }
}
