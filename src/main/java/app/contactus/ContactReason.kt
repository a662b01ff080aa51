package app.contactus

import com.app.tgtg.R

/** Why a user writes to support; [titleRes] is the subject the request is sent under. */
enum class ContactReason(val titleRes: Int?) {
    BAD_ORDER_EXPERIENCE(R.string.itemview_contact_reason_bad_order),
    STORE_SUGGESTION(R.string.itemview_contact_reason_store_suggestion),
}

/** The detail of a [ContactReason]. */
enum class ContactSubReason {
    MISSED_COLLECTION_CONTACT_AGAIN,
}

/** Who writes: a consumer or a store. */
enum class UserType {
    CONSUMER,
    BUSINESS,
}
