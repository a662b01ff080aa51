/*
 * Shows the last page of a rating, which the questions page opens after it has already handed the
 * rating back. The view is a ComposeView whose content comes from ScreenContent for this fragment.
 * Content lays out a centred title and message over the app background, then a full-width Close
 * button.
 */
package com.app.tgtg.activities.rating.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.screens.ScreenContent
import app.ui.datepicker.DeferredAction
import app.theme.AppTextStyles
import app.ui.AppColors
import com.app.tgtg.R

/** The last page of an order rating: thanks, and a button that closes the rating. */
class RatingThanksFragment : Fragment() {

    /**
     * Each call builds a fresh ComposeView in the fragment's context; no XML layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ScreenContent(this@RatingThanksFragment, 19).invoke(currentComposer, 0) }
        }

    /**
     * Reads only string resources and fixed theme values, so it draws the same page every time it
     * is composed.
     */
    @Composable
    fun Content() {
        // Background comes before padding in the modifier chain, so the colour fills the whole
        // screen and the 24dp inset only moves the content.
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.Background).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.rating_thanks_title),
                style = AppTextStyles.Heading,
                color = AppColors.TextTitle,
                textAlign = TextAlign.Center,
            )
            // An 8dp gap separates the title from the message.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.rating_thanks_message),
                style = AppTextStyles.Body,
                color = AppColors.TextPrimary,
                textAlign = TextAlign.Center,
            )
            // A wider 32dp gap sets the button apart from the text above it.
            Spacer(modifier = Modifier.size(32.dp))
            Button(
                // Closes the rating through the merged deferred action (kind 5).
                onClick = DeferredAction(this@RatingThanksFragment, 5),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
            ) {
                // The label is white so it stays readable on the button's AppColors.Primary fill.
                Text(text = stringResource(R.string.close), color = Color.White)
            }
        }
    }
}
