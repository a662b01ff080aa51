package app.util

import app.serialization.PolymorphicHolder
import app.serialization.descriptors.SerialBuilder
import app.store.preview.ClickDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * The element builder of a polymorphic serializer's descriptor: hands the descriptor builder to
 * the ClickDispatcher builder action [kind] (26: "type" then "value") for the serializer's base class.
 */
class SerializationBuilderAction(
    private val serializer: PolymorphicSerializer<*>,
    private val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        ClickDispatcher(PolymorphicHolder(serializer.baseClass), kind).invoke(SerialBuilder(builder))
    }
}
