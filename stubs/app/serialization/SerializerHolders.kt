// Stand-ins for kotlinx-serialization internals (their fields are not public): the serializers
// whose descriptor builders the app's merged click dispatcher holds.
package app.serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** A serializer with a fallback, whose descriptor takes over the fallback's annotations. */
class SerializerHolder(val fallbackSerializer: KSerializer<*>?)

/** A polymorphic serializer of [baseClass]: "type" plus "value", with [annotations]. */
class PolymorphicHolder(val baseClass: KClass<*>, val annotations: List<Annotation> = emptyList())
