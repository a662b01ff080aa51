/*
 * Renders one screen of a checkout bottom sheet, picked by the fixed mode given at construction: a
 * checkout view or a payment method picker. Both views read flows from the fragment's view model
 * through collectAsState, so each new emission recomposes the view. Every user action is sent back
 * to a fragment method. The list state and the dialog flag come from outside, so the fragment and
 * both views see the same options and the same open or closed dialog. Remembered local flags link
 * each screen to its tooltips and to the fading shadow at its bottom edge.
 */
package app.common.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavBackStackEntry
import com.app.tgtg.model.remote.item.DeliveryMethod
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.InfoTooltip
import design.HintTooltip
import format.itemDescription
import kotlinx.coroutines.runBlocking
import payment.PaymentMethodsScreen
import screen.CheckoutScreen
import theme.AppTypography

/**
 * An instance is itself the content function, so it can be passed wherever an AnimatedContentScope
 * block taking a back stack entry is expected; mode 0 selects the checkout view and any other
 * value selects the payment methods view.
 */
class ItemDetailContent(
    val fragment: CheckoutBottomSheet,
    val listState: State<List<*>>,
    val dialogState: MutableState<Boolean>,
    val mode: Int,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    /**
     * Both branches call renderContent, which switches on mode again, so every mode reaches the
     * same function.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (mode) {
            0 -> renderContent(scope, entry)
            else -> renderContent(scope, entry)
        }
    }

    @Composable
    fun renderContent(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val fragment = fragment
        when (mode) {
            0 -> {
        // This runs in the composable body, so the sheet is set back to expanded on every
        // recomposition of the checkout branch.
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val priceSpecification = fragment.viewModel.priceSpecification.collectAsState()
        val price = fragment.viewModel.price.collectAsState()
        val quantity = fragment.viewModel.quantity.collectAsState()
        val userAddress = fragment.viewModel.userAddress.collectAsState()
        // False when there is no current item, as the null type never equals MANUFACTURER.
        val isManufacturerItem = fragment.viewModel.currentItem()?.itemType == ItemType.MANUFACTURER
        // Null unless the item is a ManufacturerItem and every link down to the country is
        // present.
        val isoCode = (fragment.viewModel.currentItem() as? ManufacturerItem)?.store?.storeLocation?.address?.pickupCountry?.isoCode

        val estimatedDelivery =
            (fragment.viewModel.currentItem() as? ManufacturerItem)?.information?.manufacturerInformation?.estimatedDelivery

        val paymentMethods = fragment.viewModel.paymentMethods.collectAsState()
        val isPaymentPending = fragment.viewModel.isPaymentPending.collectAsState()
        val isLoading = fragment.viewModel.isLoading.collectAsState()
        val events = fragment.viewModel.events

        // Keyed on the events object, so collection starts once and restarts only if a different
        // instance is handed out; it is cancelled when this content leaves composition.
        LaunchedEffect(events) { fragment.collectCheckoutEvents() }

        val paymentInfoAnchor = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val showPaymentInfo = remember { mutableStateOf(false) }
        val hintAnchor = remember { mutableStateOf<LayoutCoordinates?>(null) }
        val showHint = remember { mutableStateOf(true) }
        // Milliseconds at which the info tooltip was last dismissed; reopening the tooltip resets
        // it to 0.
        val paymentInfoDismissedAt = remember { mutableLongStateOf(0L) }
        // Written by CheckoutScreen and read by the shadow below, so scrolling the footer away
        // also fades the shadow.
        val isFooterHidden = remember { mutableStateOf(false) }

            val value = priceSpecification.value

        val currency = value?.total?.currency
        // Payment option changes are pushed only once the total has a non-empty currency, and the
        // effect is keyed on the list value, so each new list relaunches it.
        if (currency != null && currency.length != 0) {
            LaunchedEffect(listState.value) {
                fragment.onPaymentOptionsChanged(listState.value, priceSpecification.value)
            }
        }

        // The tooltip needs both the flag and an anchor; the anchor is filled only after
        // CheckoutScreen has laid out the element it reports through paymentInfoAnchor.
        if (showPaymentInfo.value) {
            val anchor = paymentInfoAnchor.value
            if (anchor != null) {
                InfoTooltip(showPaymentInfo, anchor, {
                    // The dismissal time is recorded before the flag is cleared, in the same
                    // callback.
                    paymentInfoDismissedAt.longValue = System.currentTimeMillis()
                    showPaymentInfo.value = false
                })
            }
        }

        // The hint is only offered while it has not been seen before
        if (showHint.value) {
            // The seen flag is read synchronously on every composition while showHint is true;
            // once the tooltip clears showHint, this check is skipped.
            if (!runBlocking { fragment.viewModel.isPaymentHintSeen() }) {
                val anchor = hintAnchor.value
                if (anchor != null) {
                    // The hint appears only after CheckoutScreen has set hintAnchor; on dismissal
                    // that same holder is handed to the fragment.
                    HintTooltip(
                        2132017572,
                        AppTypography.caption,
                        null,
                        null,
                        showHint,
                        anchor,
                        0.1f,
                        { fragment.onPaymentHintDismissed(hintAnchor) },
                        false,
                    )
                }
            }
        }

        Box {
            // A bound reference, so the quantity callback always targets this fragment.
            val onQuantityChanged = fragment::updateQuantity
            val priceSpecificationValue = priceSpecification.value
            val quantityValue = quantity.value
            val pickupInterval = fragment.viewModel.currentItem()?.pickupInterval
            val logoUrl = fragment.viewModel.currentItem()?.logoPicture?.currentUrl
            val displayName = fragment.viewModel.currentItem()?.displayName
            val storeName = fragment.viewModel.storeName()
            val checkoutViewModel = fragment.viewModel
            // A purchase limit of 0 means no limit, so the available amount applies
            val purchaseLimit =
                if (checkoutViewModel.currentItem()?.userPurchaseLimit != null &&
                    checkoutViewModel.currentItem()?.userPurchaseLimit != 0
                ) {
                    checkoutViewModel.currentItem()!!.userPurchaseLimit
                } else {
                    // Example: a limit of 3 with 10 available gives 3, a limit of 0 or null with
                    // 10 available gives 10, and no current item gives 0.
                    checkoutViewModel.currentItem()?.itemsAvailable ?: 0
                }
            val paymentMethodsValue = paymentMethods.value
            val coverUrl = fragment.viewModel.currentItem()?.information?.coverPicture?.currentUrl
            val address = userAddress.value
            val priceValue = price.value
            val deliveryText =
                when (fragment.viewModel.currentItem()?.store?.deliveryMethod) {
                    // A null or unlisted delivery method falls through to the same text as
                    // PICKUP_AND_DELIVERY.
                    DeliveryMethod.PICKUP -> fragment.getString(2132018531)
                    DeliveryMethod.DELIVERY -> fragment.getString(2132018533)
                    DeliveryMethod.PICKUP_AND_DELIVERY -> fragment.getString(2132018532)
                    else -> fragment.getString(2132018532)
                }
            // The fee flag depends only on whether the config has a fee at all, not on its amount.
            val hasBankTransactionFee = fragment.viewModel.configRepository.getAppConfig().bankTransactionFee != null
            val showCardIssueWarning = fragment.viewModel.configRepository.getAppConfig().showCardIssueWarning
            val isPaymentPendingValue = isPaymentPending.value
            val context = fragment.context
            // This step requires a current item, because the !! throws when currentItem() returns
            // null.
            val description = itemDescription(context, fragment.viewModel.currentItem()!!)
            val isLoadingValue = isLoading.value

            // Arguments are positional, so their order must match CheckoutScreen's parameters. The
            // pay lambda reads paymentMethods and isPaymentPending at click time, not the values
            // captured for this composition.
            CheckoutScreen(
                priceSpecificationValue,
                quantityValue,
                priceValue,
                pickupInterval,
                logoUrl,
                displayName,
                storeName,
                { fragment.closeCheckout() },
                purchaseLimit,
                { fragment.decreaseQuantity() },
                { fragment.increaseQuantity() },
                onQuantityChanged,
                { fragment.openPaymentOptions(dialogState) },
                { fragment.onPayClicked(dialogState, paymentMethods.value, isPaymentPending.value) },
                { fragment.openAddressSelection() },
                { fragment.openTerms() },
                paymentMethodsValue,
                { fragment.onPaymentMethodSelected(it) },
                isLoadingValue,
                isManufacturerItem,
                coverUrl,
                isoCode,
                estimatedDelivery,
                address,
                deliveryText,
                hasBankTransactionFee,
                showCardIssueWarning,
                isPaymentPendingValue,
                description,
                paymentInfoAnchor,
                hintAnchor,
                isFooterHidden,
                {
                    // The dismissal time is cleared before showing, so the tooltip's visibility is
                    // driven only by showPaymentInfo.
                    paymentInfoDismissedAt.longValue = 0L
                    showPaymentInfo.value = true
                },
            )
            // The shadow fades in and out over 300 ms, following the footer visibility that
            // CheckoutScreen reports.
            AnimatedVisibility(
                !isFooterHidden.value,
                Modifier.align(Alignment.BottomCenter),
                fadeIn(tween(300)),
                fadeOut(tween(300)),
            ) {
                CheckoutFooterShadow()
            }
        }

        // A null key means this runs once each time the checkout branch enters composition, not on
        // recomposition.
        LaunchedEffect(null) { fragment.onCheckoutShown() }
            }
            else -> {
                // The payment methods branch collects its own flows, including payment options,
                // which the checkout branch does not read.
                val paymentMethods = fragment.viewModel.paymentMethods.collectAsState()
                val priceSpecification = fragment.viewModel.priceSpecification.collectAsState()
                val paymentOptions = fragment.viewModel.paymentOptions.collectAsState()
                val quantity = fragment.viewModel.quantity.collectAsState()
                val isOverlayHidden = remember { mutableStateOf(false) }

                // Unlike the checkout branch, this pushes option changes without waiting for a
                // currency.
                LaunchedEffect(listState.value) {
                    fragment.onPaymentOptionsChanged(listState.value, priceSpecification.value)
                }

                Box {
                    val paymentMethodsValue = paymentMethods.value
                    val priceSpecificationValue = priceSpecification.value
                    val paymentOptionsValue = paymentOptions.value
                    val pickupInterval = fragment.viewModel.currentItem()?.pickupInterval
                    val logoUrl = fragment.viewModel.currentItem()?.logoPicture?.currentUrl
                    val displayName = fragment.viewModel.currentItem()?.displayName
                    val hasBankTransactionFee = fragment.viewModel.configRepository.getAppConfig().bankTransactionFee != null
                    val showCardIssueWarning = fragment.viewModel.configRepository.getAppConfig().showCardIssueWarning
                    // False only when the quantity is exactly 0.
                    val hasQuantity = quantity.value != 0

                    // Closing the picker only clears dialogState. Confirming hands the fragment
                    // the payment methods as read at click time, together with the dialog flag.
                    PaymentMethodsScreen(
                        paymentMethodsValue,
                        priceSpecificationValue,
                        paymentOptionsValue,
                        { dialogState.value = false },
                        pickupInterval,
                        logoUrl,
                        displayName,
                        showCardIssueWarning,
                        hasBankTransactionFee,
                        hasQuantity,
                        { fragment.addPaymentMethod() },
                        { fragment.onPaymentOptionSelected(it) },
                        isOverlayHidden,
                        { fragment.confirmPaymentMethod(dialogState, paymentMethods.value) },
                    )
                    // The shadow is shown while PaymentMethodsScreen leaves isOverlayHidden false,
                    // with the same 300 ms fades as the checkout footer.
                    AnimatedVisibility(
                        !isOverlayHidden.value,
                        Modifier.align(Alignment.BottomCenter),
                        fadeIn(tween(300)),
                        fadeOut(tween(300)),
                    ) {
                        PaymentFooterShadow()
                    }
                }
            }
        }
    }
}
