package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.app.tgtg.model.remote.order.Order

/**
 * The profile's order card (app.screens.OrderCard) at [modifier]'s size: a tap on the card hands
 * null to [onClick], a tap on its parcel tracking hands the tracking link.
 */
@Composable
fun OrderCard(modifier: Modifier, order: Order, onClick: (String?) -> Unit) {
    Box(modifier.clickable { onClick(null) }) {
        app.screens.OrderCard(order) { link, _, _ -> onClick(link) }
    }
}
