/*
 * Shows the closing screen of the demographics flow. When its view is created, it first sets an
 * empty demographic screen list on the user from the shared view model's repository. It then
 * composes a column that fades in, plays a Lottie asset once, and shows a header, a body text, an
 * OK button and an underlined text link. The button hands the click to an ItemDetailsInitializer
 * built with this fragment, while the link finishes the activity directly.
 */
package com.app.tgtg.activities.demographics.thanks

import app.common.ItemDetailsInitializer
import app.ui.AppColors
import theme.AppTypography
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import demographics.DemographicsQuestionsViewModel as CommentHandler

class DemographicsThanksFragment : Fragment() {
    /**
     * Same activity-scoped instance as the questions fragment; used here only for its repository.
     */
    private val viewModel by activityViewModels<CommentHandler>()

    @Composable
    fun showContent() {
        // Starts false so the first frame targets alpha 0. The LaunchedEffect below flips it after
        // composition, and animateFloatAsState then runs from 0 to 1 over the default 300 ms
        // tween, fast at first and slowing at the end.
        var isStartAnimation by remember {
            mutableStateOf(false)
        }
        val alpha by animateFloatAsState(
            targetValue = if (isStartAnimation) 1f else 0f,
            animationSpec = tween(easing = LinearOutSlowInEasing),
            label = ""
        )
        // Keyed on Unit, so it runs once when showContent enters composition, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            isStartAnimation = true
        }
        // The composition is null until the asset has been parsed, and the progress animation
        // plays it a single time instead of looping.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("smiley_heart.json"))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = 1
        )
        // alpha follows background in the chain, so the background is painted fully opaque from
        // the start and only the children fade in.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .alpha(alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // requiredHeight keeps the 130 dp height even if the parent's constraints are smaller.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .padding(top = 180.dp)
                    .requiredHeight(130.dp)
                    .width(110.dp)
            )

            Text(
                text = stringResource(R.string.profiling_end_screen_header),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.pineGreen,
                style = AppTypography.header,
            )

            Text(
                text = stringResource(R.string.profiling_end_screen_body),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = AppTypography.body.copy(
                    color = AppColors.brandGreen,
                    textAlign = TextAlign.Center,
                ),
            )

            // onClick takes an ItemDetailsInitializer instance directly, so that class must be
            // usable as a () -> Unit; it is built from this fragment and 12.
            Button(
                onClick = ItemDetailsInitializer(this@DemographicsThanksFragment, 12),
                modifier = Modifier
                    .padding(top = 48.dp)
                    .height(40.dp)
                    .width(280.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandGreen),
            ) {
                Text(text = stringResource(android.R.string.ok))
            }

            // Padding order sets the touch area: the outer 8 dp lies outside the clickable region
            // and the inner 16 dp inside it, so taps up to 16 dp from the text still register.
            Text(
                text = stringResource(2132017830),
                modifier = Modifier
                    .padding(8.dp)
                    .composed {
                        // Clickable without a ripple indication
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Finishes the whole activity rather than navigating, ending the flow.
                            requireActivity().finish()
                        }
                    }
                    .padding(16.dp),
                style = AppTypography.link.copy(
                    color = AppColors.brandGreen,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, including recreation after a configuration change, before
        // any content is shown.
        viewModel.repository.getUser().setDemographicScreens(listOf())
        return ComposeView(requireContext()).apply {
            setContent {
                showContent()
            }
        }
    }
}
