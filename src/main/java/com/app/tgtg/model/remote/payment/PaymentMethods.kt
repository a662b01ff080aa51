package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.parcelCreator
import com.app.tgtg.model.remote.writeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One way to pay for an item, with what the checkout needs to show and start it. */
@Serializable
data class PaymentMethods(
    @SerialName("payment_provider") val paymentProvider: PaymentProvider? = null,
    @SerialName("payment_type") val paymentType: PaymentType? = null,
    @SerialName("card_identifier") val cardIdentifier: String? = null,
    @SerialName("has_vouchers_enabled") val hasVouchersEnabled: Boolean = false,
    @SerialName("adyen_payload") val adyenPayload: String? = null,
    val icons: PaymentIcons? = null,
    @SerialName("recurring_info") val recurringInfo: RecurringInfo? = null,
) : Parcelable {
    /** Icons of a payment method. */
    @Serializable
    data class PaymentIcons(
        @SerialName("large_icons") val largeIcons: List<Icon>? = null,
    )

    @Serializable
    data class Icon(val url: String? = null)

    /** Texts shown for a recurring payment, one per payment type. */
    @Serializable
    data class RecurringInfo(
        @SerialName("display_values") val displayValues: Map<PaymentType, String> = emptyMap(),
    ) {
        fun getDisplayValueFromPaymentType(type: PaymentType): String? = displayValues[type]
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeModel(serializer(), this)

    companion object {
        @JvmField
        val CREATOR = parcelCreator<PaymentMethods>()
    }
}
