// Stand-ins for kotlinx-serialization descriptor internals: the class-descriptor builder (handing
// on to the library's ClassSerialDescriptorBuilder), the contextual kind, and the element-naming
// descriptors of enums.
package app.serialization.descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** Builds the elements and annotations of a class descriptor through [builder]. */
class SerialBuilder(val builder: ClassSerialDescriptorBuilder) {
    var annotations: List<Annotation>
        get() = builder.annotations
        set(value) {
            builder.annotations = value
        }

    companion object {
        /** Adds the element [name] described by [descriptor] to [builder]. */
        @JvmStatic
        fun element(builder: SerialBuilder, name: String, descriptor: SerialDescriptor) =
            builder.builder.element(name, descriptor)
    }
}

/** The kind of a descriptor resolved at run time (the library's contextual kind). */
object DescriptorKind {
    val kind: SerialKind = SerialKind.CONTEXTUAL
}

/** One element's descriptor, named by its type. */
class ElementDescriptor(val descriptor: SerialDescriptor) {
    fun typeName(): String = descriptor.serialName
}

/** An enum's descriptor: the element names and, at the same index, their descriptors. */
class EnumHolder(val elementNames: List<String>, val elementDescriptors: List<ElementDescriptor>)
