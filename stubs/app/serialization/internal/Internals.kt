// Stand-ins for kotlinx-serialization internal serializers (not public in the library): the String
// serializer's descriptor, and the list and object descriptors whose fields the app reads.
package app.serialization.internal

import app.serialization.descriptors.ElementDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object StringSerializer {
    val descriptor: SerialDescriptor = String.serializer().descriptor
}

/** A descriptor carrying a list of annotations. */
class ListHolder(val annotationList: List<*>)

/** An object's descriptor: the element names and their descriptors by index. */
class ObjectHolder(val elementNames: List<String>, private val elements: List<ElementDescriptor>) {
    fun elementAt(index: Int): ElementDescriptor = elements[index]
}
