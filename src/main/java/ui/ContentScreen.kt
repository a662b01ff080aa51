package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import viewmodels.ContentViewModel

/**
 * The content screen of SwitchingComposableLambda kind 3: the scaffold's padded area, with nothing
 * in it.
 */
@Composable
fun ContentScreen(modifier: Modifier, viewModel: ContentViewModel, onNavigate: () -> Unit) {
    Box(modifier)
}
