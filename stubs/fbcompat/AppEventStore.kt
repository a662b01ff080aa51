// Stand-ins for the Facebook SDK's app event store internals (internal to the SDK) that the
// app's store code reads and writes: the persisted events, kept per app and access token, and
// the object stream that reads them back.
package fbcompat

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable

/** The app events not sent yet, by the app and access token they belong to. */
class PersistedEvents : Serializable {
    private val events = HashMap<String, MutableList<Serializable>>()

    fun keySet(): Set<String> = events.keys

    operator fun get(key: String): List<Serializable>? = events[key]

    fun addEvents(key: String, appEvents: List<Serializable>) {
        events.getOrPut(key) { ArrayList() }.addAll(appEvents)
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}

/** Reads persisted events; a stream of its own so older stores can be mapped as they are read. */
class MovedClassObjectInputStream(input: InputStream) : ObjectInputStream(input)
