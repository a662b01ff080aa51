/*
 * Centres a spinner in a box that fills all the space it is given, coloured with the app's primary
 * colour.
 */
package q9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.AppColors

/** The app's loading indicator over the whole screen. */
@Composable
fun TgtgLoadingView() {
    // Filling the whole space is what lets the centre alignment put the spinner mid-screen.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.primary)
    }
}
