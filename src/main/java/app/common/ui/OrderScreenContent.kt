/*
 * Returns a composable lambda that builds one checkout-sheet destination, wiring the sheet's view
 * model and callbacks into either a charity item sheet or a payment methods sheet. Callbacks are
 * remembered with the sheet as key, so recompositions reuse the same instances.
 */
package app.common.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import app.charityitem.CharityItemSheet
import app.payment.PaymentMethodsSheet
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Content of the sheet's navigation destinations: 0 is the item page, anything else the payment methods page.
internal fun orderScreenContent(
    screen: CheckoutBottomSheet,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> {
            // Keyed on the checkoutState object, so the collector restarts only when that object
            // changes.
            LaunchedEffect(screen.viewModel.checkoutState, remember(screen) { CheckoutStateCollector(screen) })
            // Close and confirm use the same action class and differ only in the code 0 or 1.
            val onClose = remember(screen) { CheckoutSheetAction(screen, 0) }
            val onConfirm = remember(screen) { CheckoutSheetAction(screen, 1) }
            val item: BasicItem? = screen.viewModel.item
            val allergensInfo: AllergensInfo? = screen.viewModel.item?.information?.allergensInfo
            val onLinkClicked = remember(screen) { LinkClickHandler(screen, 0) }
            CharityItemSheet(onClose, onConfirm, item, allergensInfo, onLinkClicked)
            // Keying on null runs this effect once when the destination enters composition;
            // recomposition does not restart it.
            LaunchedEffect(null, remember(screen) { CheckoutStartEffect(screen) })
        }
        else -> {
            val paymentEvents = screen.viewModel.paymentEvents
            val viewLifecycleOwner: LifecycleOwner = screen.viewLifecycleOwner
            val observer = remember(screen) { Observer(CheckoutEventHandler(screen, 2)) }
            // observe runs on every recomposition, but the remembered observer and the same owner
            // make repeat calls add nothing.
            paymentEvents.observe(viewLifecycleOwner, observer)
            // The sheet is set to expanded on each composition of this destination.
            screen.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            val content = remember { PaymentMethodsContentReference }
            // Remembered without a key, so it is created once per composition lifetime.
            val onResult = remember { atd.l.a_2(13) }
            PaymentMethodsSheet(content = content, onResult = onResult)
        }
    }
}
