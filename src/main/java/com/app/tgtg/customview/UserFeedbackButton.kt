/*
 * Shows one feedback-rating choice as a face icon on a rounded background. The button's own rating
 * is held in feedbackRating. setupViews compares a candidate rating against it: setIcon picks the
 * face image and setButton picks a red or black background. The first drawing waits until the
 * view's next layout.
 */
package com.app.tgtg.customview

import binding.UserFeedbackButtonBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout

import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating

class UserFeedbackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    var feedbackContext: FeedbackContext = FeedbackContext.DEFAULT
    /**
     * This is the rating the button stands for, and setupViews treats a matching argument as
     * selected. The default NONE falls to the else branch in setIcon, which shows the neutral
     * non-selected icon.
     */
    var feedbackRating = FeedbackRating.NONE
    var binding: UserFeedbackButtonBinding =
        UserFeedbackButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A newly built view is normally not laid out yet, so this usually goes to doOnNextLayout.
        // That lambda reads feedbackRating only when layout happens, so a rating assigned right
        // after construction is the one drawn. Because the rating is compared with itself, the
        // first draw always uses the selected icon and the red background.
        if (isLaidOut && !isLayoutRequested) {
            setupViews(feedbackRating)
        } else {
            doOnNextLayout { setupViews(feedbackRating) }
        }
    }

    private fun setButton(newRateType: FeedbackRating) {
        binding.buttonContainer.background = when (newRateType == feedbackRating) {
            true -> ResourcesCompat.getDrawable(resources, R.drawable.rounded_button_red, null)
            false -> ResourcesCompat.getDrawable(resources, R.drawable.rounded_button_black, null)
        }
    }

    private fun setIcon(newRateType: FeedbackRating) {
        binding.icon.setImageResource(
            when (feedbackRating) {
                FeedbackRating.SAD -> {
                    // For example, with feedbackRating SAD, setupViews(HAPPY) gives the sad
                    // non-selected icon and setupViews(SAD) gives the sad selected icon.
                    when (newRateType == feedbackRating) {
                        true -> R.drawable.ic_rating_sad_selected
                        false -> R.drawable.ic_rating_sad_non_selected
                    }
                }

                FeedbackRating.NEUTRAL -> {
                    when (newRateType == feedbackRating) {
                        true -> R.drawable.ic_rating_neutral_selected
                        false -> R.drawable.ic_rating_neutral_non_selected
                    }
                }

                FeedbackRating.HAPPY -> {
                    when (newRateType == feedbackRating) {
                        true -> R.drawable.ic_rating_happy_selected
                        false -> R.drawable.ic_rating_happy_non_selected
                    }
                }

                else -> (R.drawable.ic_rating_neutral_non_selected)
            },
        )
    }

    fun setupViews(newRateType: FeedbackRating) {
        setIcon(newRateType)
        setButton(newRateType)
    }
}
