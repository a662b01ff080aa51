package app.order.screens

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The donation screens of the Screen family that carry an id, with their serializers (the
// companions DetailSerializerCompanion, ReviewSerializerCompanion, ReservationSerializerCompanion
// hand them out).

/** A donated item's page. */
data class DetailScreen(val itemId: String) : Screen()

/** The review of a collected donation order. */
data class ReviewScreen(val orderId: String) : Screen()

/** A reserved donation order. */
data class ReservationScreen(val orderId: String) : Screen()

/** Writes a screen as its one string [field]; reading it back without the field fails. */
open class IdScreenSerializer<T : Screen>(
    name: String,
    private val field: String,
    private val create: (String) -> T,
    private val id: (T) -> String,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.app.tgtg.activities.charity.NavigationDonations.$name") { element<String>(field) }

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, id(value)) }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var value: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> value = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        create(value ?: throw SerializationException("Field '$field' is required for ${descriptor.serialName}"))
    }
}

object DetailSerializer : IdScreenSerializer<DetailScreen>("DetailScreen", "itemId", ::DetailScreen, DetailScreen::itemId)

object ReviewSerializer : IdScreenSerializer<ReviewScreen>("ReviewScreen", "orderId", ::ReviewScreen, ReviewScreen::orderId)

object ReservationSerializer :
    IdScreenSerializer<ReservationScreen>("ReservationScreen", "orderId", ::ReservationScreen, ReservationScreen::orderId)
