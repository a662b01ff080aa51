/*
 * Plays a short donation splash and then hands control back through goToMainScreen. A coroutine
 * started once runs the steps in order: it grows a blob, shows the outer animated container, shows
 * the bag inside it, then waits and leaves. The state values it writes recompose the Box below.
 */
package app.donation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import kotlinx.coroutines.delay
import app.ui.AppColors

/**
 * The animation multiplies this base size, so the blob ends at 74 dp × 8 = 592 dp.
 */
val BlobSize = 74.dp
@Composable
fun DonationsScreen(modifier: Modifier = Modifier, goToMainScreen: () -> Unit) {
    var charityBlobSize by remember { mutableStateOf(BlobSize) }
    var animateCharityBag by remember { mutableStateOf(false) }
    var isVisible by remember { mutableStateOf(false) }

    // Grow the blob, then reveal the bag and leave for the main screen after a pause
    LaunchedEffect(Unit) {
        // Growth starts after 200 ms and ends 1600 ms in. With the 600 ms and 2000 ms pauses that
        // follow, goToMainScreen runs about 4.2 s after the screen appears.
        animate(
            initialValue = 1F , targetValue = 8F, animationSpec = tween(durationMillis = 1400, delayMillis = 200, easing = EaseOut)
        ) { value: Float, _ ->
            charityBlobSize = BlobSize * value
        }
        animateCharityBag = true
        delay(600)
        isVisible = true
        delay(2000)
        // If the screen leaves composition sooner, the coroutine is cancelled and this call never
        // happens.
        goToMainScreen()
    }

    Box(modifier.background(AppColors.DonationsBackground).fillMaxSize()) {
        Image(
            painterResource(R.drawable.insert_photo_24px),
            "DonationsBlob",
            Modifier.align(Alignment.Center).fillMaxWidth().size(charityBlobSize),
            contentScale = ContentScale.FillHeight
        )
        AnimatedVisibility(
            animateCharityBag,
            Modifier.align(Alignment.Center),
            enter = fadeIn(tween(durationMillis = 600, easing = LinearEasing))
        ) {
            // The bag stays hidden until isVisible turns true, 600 ms after the outer container
            // starts fading in.
            AnimatedVisibility(isVisible, Modifier.align(Alignment.Center), content = CharityBagAnimation)
        }
    }
}
