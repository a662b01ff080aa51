/*
 * Builds the scrollable body of a reservation sheet from values and callbacks passed in by the
 * caller, without holding any state of its own. The top section depends on isDelivery: delivery
 * orders get an address card and pickup orders get an interval header. After that come the payment
 * selector, the optional price, help text and badge, then the price breakdown, the terms link and
 * the quantity stepper. The caller owns the MutableState holders and passes them down to child
 * composables.
 */
package app.ui.item2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import app.address.AddressCard
import app.country.countryCode
import velraTix.formatPrice
import app.interop.ComposeParcelUtils.Companion.PriceBreakdown
import app.interop.ComposeParcelUtils.Companion.PriceWithInfo
import app.interop.ComposeParcelUtils.Companion.QuantityStepper
import app.ui.badge.ReservationBadge
import app.ui.item.DisplayHelpText
import app.ui.item.PaymentMethodSelector
import app.ui.item.PickupIntervalHeader
import app.ui.terms.TermsLinkRow
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.user.requests.UserAddress

/**
 * Each user action is sent straight to the matching callback, so changes to quantity, voucher or
 * address come back only as new arguments.
 */
@Composable
fun ReservationSheetContent(
    specification: PriceSpecification?,
    quantity: Int,
    price: Price?,
    interval: PickupInterval?,
    intervalTitle: String?,
    intervalSubtitle: String?,
    linkText: String?,
    dismiss: () -> Unit,
    maxQuantity: Int,
    addQuantity: () -> Unit,
    removeQuantity: () -> Unit,
    onLinkClick: (String) -> Unit,
    openPaymentOptionsSheet: () -> Unit,
    onReserveClick: () -> Unit,
    onAddAddressClick: () -> Unit,
    onEditAddressClick: () -> Unit,
    paymentMethods: PaymentMethods?,
    useVoucher: (Boolean) -> Unit,
    voucherApplied: Boolean,
    isDelivery: Boolean,
    recipientName: String?,
    countryCodeValue: String?,
    phoneNumber: String?,
    address: UserAddress?,
    addressNote: String?,
    showHelpText: Boolean,
    showBadge: Boolean,
    paymentEnabled: Boolean,
    parcelName: String,
    conflictingVouchersCoordinates: MutableState<LayoutCoordinates?>,
    selectPaymentCoordinates: MutableState<LayoutCoordinates?>,
    isReserveBtnVisible: MutableState<Boolean>,
    showTooltip: () -> Unit
) {
    // The scroll state is remembered here, so it lasts across recompositions of this composable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Delivery orders show the address card instead of the pickup interval header
        if (isDelivery) {
            // The parcelName string is passed as fullAddress, and countryCodeValue goes through
            // countryCode before the card receives it.
            AddressCard(
                fullName = recipientName,
                fullAddress = parcelName,
                fullCountryCode = countryCode(countryCodeValue),
                phoneNumber = phoneNumber,
                address = address,
                addressNote = addressNote,
                onBackClick = dismiss,
                onEditAddressClick = onEditAddressClick,
                onAddAddressClick = onAddAddressClick
            )
        } else {
            // A null intervalTitle becomes an empty title, while a null subtitle and interval are
            // passed on as they are.
            PickupIntervalHeader(interval = interval,
                title = intervalTitle ?: "",
                subtitle = intervalSubtitle,
                onBackClick = dismiss)
        }

        // The payment selector appears for both delivery and pickup, and it receives the caller's
        // coordinates holder.
        PaymentMethodSelector(
            onClick = openPaymentOptionsSheet,
            paymentMethod = paymentMethods,
            paymentEnabled = paymentEnabled,
            selectPaymentMethodCoordinates = selectPaymentCoordinates
        )

        // The price block, including its spacer, is skipped when price is null or its value is
        // exactly 0.0, so a free item shows no price row.
        if (price != null)
            if (price.value != 0.0) {
                val priceText = formatPrice(price, 1)
                Spacer(Modifier.height(16.dp))
                // The voucher flag is true only when paymentType is VOUCHER, and it is false when
                // paymentMethods is null.
                PriceWithInfo(priceText, useVoucher, voucherApplied, paymentMethods?.paymentType == PaymentType.VOUCHER, conflictingVouchersCoordinates, showTooltip)
            }
        // Each optional section brings its own 16 dp spacer, so a hidden section leaves no gap
        // behind.
        if (showHelpText) {
            Spacer(Modifier.height(16.dp))
            DisplayHelpText()
        }

        if (showBadge) {
            Spacer(Modifier.height(16.dp))
            ReservationBadge()
        }

        // The breakdown is composed even when specification is null.
        PriceBreakdown(priceSpecification = specification)
        TermsLinkRow(
            linkText = linkText,
            isDelivery = isDelivery,
            onLinkClick = onLinkClick
        )
        // The arguments are positional, and the sixth is true only for a delivery order that has
        // no address yet.
        QuantityStepper(
            { addQuantity() },
            { removeQuantity() },
            onReserveClick,
            quantity,
            maxQuantity,
            (isDelivery && address == null),
            isDelivery,
            isReserveBtnVisible
        )
    }
}
