package app.order.ui

import com.app.tgtg.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The charity main screen's bottom navigation entries, in the bar's order; each is also the route
// of its page.

/** The first tab: the charity's home page. */
@Serializable(with = HomeItemSerializer::class)
object HomeItem : ItemModel(R.string.tab_home)

/** The second tab: the charity's collection plan. */
@Serializable(with = PlanItemSerializer::class)
object PlanItem : ItemModel(R.string.tab_plan)

/** The third tab: the charity's profile. */
@Serializable(with = ProfileItemSerializer::class)
object ProfileItem : ItemModel(R.string.tab_profile)

/** The tabs in the bar's order: a tab's place here is its index. */
val bottomNavItems: List<ItemModel> = listOf(HomeItem, PlanItem, ProfileItem)

/** Writes a tab as an empty structure named after it, and reads it back as the one [tab]. */
open class TabSerializer<T : ItemModel>(name: String, private val tab: () -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.app.tgtg.activities.charity.home.BottomNavItem.$name")

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {}

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        val index = decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        tab()
    }
}

object HomeItemSerializer : TabSerializer<HomeItem>("Home", { HomeItem })

object PlanItemSerializer : TabSerializer<PlanItem>("Plan", { PlanItem })

object ProfileItemSerializer : TabSerializer<ProfileItem>("Profile", { ProfileItem })
