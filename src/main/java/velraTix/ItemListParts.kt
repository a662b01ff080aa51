/*
 * Provides the pieces of the item list screen that a scaffold puts together: the top bar, the body
 * and the tag chips. The body only flips the logout flag owned by the caller; showing the dialog
 * for it is left to whoever holds that state.
 */
package velraTix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import itemlist.ItemListViewModel

/** The item list's top bar: a back button running [onBackPressed]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemListTopBar(onBackPressed: () -> Unit) {
    // An empty title lambda leaves the bar with just the navigation icon.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The icon is the close drawable, but its label for screen readers is the back
                // string.
                Icon(painterResource(R.drawable.close_regular), contentDescription = stringResource(R.string.back))
            }
        },
    )
}

/**
 * The item list's body inside the scaffold's [paddingValues]. Its view model holds no items, so
 * [onItemClick] has nothing to open; its one action asks to log out ([showLogoutDialog]).
 */
@Composable
fun ItemListContent(
    paddingValues: PaddingValues,
    onItemClick: (String) -> Unit,
    viewModel: ItemListViewModel,
    showLogoutDialog: MutableState<Boolean>,
) {
    // The scaffold's padding is applied first so the content clears its bars, then 16 dp more goes
    // around the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
    ) {
        // Setting the shared state to true is the whole action; the dialog reads that state
        // elsewhere.
        TextButton(onClick = { showLogoutDialog.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.settings_log_out))
        }
    }
}

/** The item's tags in a row, each its short text on a rounded chip. */
@Composable
fun ItemTags(tags: List<ItemTagInfo>) {
    // An empty tags list gives an empty row; the chips sit 4 dp apart.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (tag in tags) {
            // Each chip is white small text on the REGULAR colour with 4 dp corners.
            Text(
                text = tag.shortText,
                style = Typography.bodySmall,
                color = Color.White,
                modifier = Modifier
                    .background(AppColors.REGULAR, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}
