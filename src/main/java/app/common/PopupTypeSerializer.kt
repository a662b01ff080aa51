/*
 * Serializes popup types as strings. Encoding writes the constant's name, and decoding matches
 * PopupType.all() by name ignoring case, so "abc" and "ABC" map alike. A string that matches
 * nothing, or an IllegalArgumentException during decoding, yields PopupType.UNKNOWN.
 */
package app.common

import com.app.tgtg.model.remote.user.response.C2CPopupType as PopupType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PopupTypeSerializer : KSerializer<PopupType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "PopupType",
        PrimitiveKind.STRING,
        )

    override fun deserialize(decoder: Decoder): PopupType {
        return try {
            val code = decoder.decodeString()
            PopupType.all().firstOrNull { it.name.equals(code, ignoreCase = true) }
                ?: PopupType.UNKNOWN
        } catch (throwable: IllegalArgumentException) {
            PopupType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: PopupType) {
        encoder.encodeString(value.name)
    }
}
