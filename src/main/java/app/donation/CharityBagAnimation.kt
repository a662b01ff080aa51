/*
 * Draws the charity bag as the content of an AnimatedVisibility, filling the width with a wrapping
 * height, so ContentScale.FillWidth scales it to the width while keeping its aspect ratio.
 */
package app.donation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.app.tgtg.R

val CharityBagAnimation: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painterResource(R.drawable.im_charity_bag),
        "CharityBag",
        Modifier.fillMaxWidth().wrapContentHeight(),
        contentScale = ContentScale.FillWidth
    )
}
