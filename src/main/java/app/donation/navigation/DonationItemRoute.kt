package app.donation.navigation

import kotlinx.serialization.Serializable

/** The donation item page in the donation screen's navigation, for one item. */
@Serializable
data class DonationItemRoute(val itemId: String)
