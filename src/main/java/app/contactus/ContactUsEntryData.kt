package app.contactus

import com.app.tgtg.model.remote.OrderId
import java.io.Serializable

/**
 * What the contact form is opened with (its "entryData" extra): who writes, the reason and its
 * detail, the order it is about, and where the form was opened from. With no values the form
 * starts empty.
 */
class ContactUsEntryData(
    val userType: UserType? = null,
    val reason: ContactReason? = null,
    val isOrderRelated: Boolean = false,
    val subReason: ContactSubReason? = null,
    val message: String? = null,
    val skipReasonSelection: Boolean = false,
    val openedFrom: String? = null,
    orderId: OrderId? = null,
) : Serializable {
    /** The order's id (kept as text, so the entry data stays serializable). */
    val orderId: String? = orderId?.value
}
