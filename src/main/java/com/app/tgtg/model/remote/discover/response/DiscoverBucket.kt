package com.app.tgtg.model.remote.discover.response

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One row of the discover screen: its kind (displayType), texts and content; shown as a list of its items. */
@Serializable
data class DiscoverBucket(
    @SerialName("display_type") val displayType: String = "",
    @SerialName("filler_type") val fillerType: String = "",
    val title: String? = null,
    val subtext: String? = null,
    val description: String? = null,
    val items: List<BasicItem>? = null,
    val stores: List<StoreInformation>? = null,
    @SerialName("bucket_title") val bucketTitle: String? = null,
    val button: String? = null,
    val spacer: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("social_title") val socialTitle: String? = null,
    @SerialName("social_description") val socialDescription: String? = null,
    @SerialName("social_button") val socialButton: String? = null,
    @SerialName("secondary_description") val secondaryDescription: String? = null,
    @SerialName("job_context") val jobContext: String? = null,
    @SerialName("job_headline") val jobHeadline: String? = null,
    @SerialName("city_guides") val cityGuides: List<CityGuide>? = null,
    /** The charity item of a donation row, handed to the donation screen. */
    val donation: BasicItem? = null,
) : BucketItem() {
    override val isManufacturer: Boolean get() = displayType == "MANUFACTURER"
}
