// Stand-in for kotlinx-serialization's descriptor factory: hands on to buildSerialDescriptor.
package app.serialization.factory

import app.serialization.descriptors.DescriptorKind
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SerialDescriptors {
    /** A descriptor named [name] of [kind], with [typeParameters]. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun build(name: String, kind: DescriptorKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind.kind, *typeParameters)
}
