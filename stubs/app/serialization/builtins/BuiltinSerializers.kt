// Stand-in for kotlinx-serialization's built-in serializer look-up: hands on to the library.
package app.serialization.builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object BuiltinSerializers {
    /** The library's String serializer. */
    @JvmStatic
    fun stringSerializer(companion: String.Companion): KSerializer<String> = companion.serializer()
}
