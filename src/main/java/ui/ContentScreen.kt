package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import viewmodels.ContentViewModel

/**
 * The content screen of SwitchingComposableLambda kind 3, inside the scaffold's padding. The first
 * commit holds only this call of it: it lays out the padded area and nothing in it.
 */
@Composable
fun ContentScreen(modifier: Modifier, viewModel: ContentViewModel, onNavigate: () -> Unit) {
    Box(modifier)
}
