@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

// Stand-in names: rd.h_2 is kotlinx.serialization's JsonBuilder (the receiver of Json { ... }),
// b, c, q three of its settings; c_2.d is the default Json format.
package rd

typealias h_2 = kotlinx.serialization.json.JsonBuilder

/** JsonBuilder.explicitNulls. */
var kotlinx.serialization.json.JsonBuilder.b: Boolean
    get() = explicitNulls
    set(value) { explicitNulls = value }

/** JsonBuilder.ignoreUnknownKeys. */
var kotlinx.serialization.json.JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

/** JsonBuilder.serializersModule. */
var kotlinx.serialization.json.JsonBuilder.q: kotlinx.serialization.modules.SerializersModule
    get() = serializersModule
    set(value) { serializersModule = value }

/** Stand-in name for the Json companion: c_2.d is Json.Default, whose c(..) is encodeToString. */
object c_2 {
    @JvmField
    val d = JsonEncoder(kotlinx.serialization.json.Json)
}

/** A Json format as c_2.d hands it out. */
class JsonEncoder(private val json: kotlinx.serialization.json.Json) {
    fun <T> c(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)
}
