/*
 * Holds two composables. One renders a back stack entry's destination inside that entry's owners
 * and saveable state. The other renders one selectable row of a server list, whose taps are
 * forwarded to the picker view model.
 */
package app.demographics

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import com.app.tgtg.model.remote.Server
import navcompose.content
import serverpicker.ServerPickerViewModel
import servers.ServerItem

// Shows the destination of the target entry; outside of predictive back only an entry that is still visible is shown.
@Composable
internal fun AnimatedContentScope.BackStackEntryContent(
    targetState: NavBackStackEntry,
    inPredictiveBack: State<Boolean>,
    visibleEntries: State<List<NavBackStackEntry>>,
    saveableStateHolder: SaveableStateHolder
) {
    // Outside predictive back, the target counts only if it is still among the visible entries; if
    // it is not, currentEntry is null and nothing is composed.
    val currentEntry = if (!inPredictiveBack.value) {
        visibleEntries.value.lastOrNull { entry -> targetState == entry }
    } else {
        targetState
    }
    // LocalOwnersProvider gives the destination content the entry's owners and stores its saveable
    // state in the holder.
    currentEntry?.LocalOwnersProvider(saveableStateHolder) {
        (currentEntry.destination as ComposeNavigator.Destination).content(this, currentEntry)
    }
}

@Composable
internal fun LazyItemScope.ServerListContent(
    index: Int,
    servers: List<Server>,
    selectedServer: Server?,
    viewModel: ServerPickerViewModel
) {
    // index must lie within servers, or this throws.
    val server = servers[index]
    // With no selected server the receiver is null, and the comparison is then true only when the
    // row's domain is also null.
    val isSelected = selectedServer?.domain.equals(server.domain, ignoreCase = true)
    ServerItem(server, isSelected, { selected: Server -> viewModel.selectServer(selected) })
}
