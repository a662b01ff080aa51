package app.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2

/** The tags of a delivery item card (ScreenContent index 9). */
@Composable
fun ScreenContent(item: BaseItemMnuV2) {
    ScreenContent(item, 9).invoke(currentComposer, 0)
}
