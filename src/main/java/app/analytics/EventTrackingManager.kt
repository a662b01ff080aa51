package app.analytics

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records the app's analytics events. No analytics backend is available, so each event is logged
 * and kept in memory (events), where it stays reachable, for example for tests.
 */
class EventTrackingManager {

    /** One tracked event: its sent name, its attributes by key, and whether it went to Braze. */
    data class TrackedEvent(
        val event: AnalyticsEvent,
        val name: String,
        val properties: Map<String, Any?>,
        val braze: Boolean = false
    )

    /** Keeps the user attributes that are set, by attribute key. */
    class UserAttributes {
        private val values = LinkedHashMap<String, Any?>()

        val attributes: Map<String, Any?>
            get() = synchronized(values) { LinkedHashMap(values) }

        fun setUserAttributes(attributes: Map<AnalyticsAttribute, Any?>) {
            synchronized(values) {
                for ((key, value) in attributes) values[key.attr] = valueOf(value)
            }
            Log.i(TAG, "user attributes $attributes")
        }
    }

    private val recorded = CopyOnWriteArrayList<TrackedEvent>()

    /** Every event tracked so far, oldest first. */
    val events: List<TrackedEvent>
        get() = recorded.toList()

    val brazeManager = UserAttributes()

    @JvmOverloads
    fun track(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>? = null) {
        record(event, properties, false)
    }

    fun track(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) {
        track(event, mapOf(attribute to value))
    }

    @JvmOverloads
    fun trackEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>? = null) {
        track(event, properties)
    }

    fun trackEvent(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) {
        track(event, attribute, value)
    }

    fun trackEventWithAttribute(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) {
        track(event, attribute, value)
    }

    fun trackEventWithParams(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>?) {
        track(event, properties)
    }

    fun trackAttribute(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) {
        track(event, attribute, value)
    }

    @JvmOverloads
    fun trackScreen(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>? = null) {
        track(event, properties)
    }

    @JvmOverloads
    fun trackBrazeEvent(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>? = null) {
        record(event, properties, true)
    }

    /** Forgets the recorded events. */
    fun clear() {
        recorded.clear()
    }

    private fun record(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>?, braze: Boolean) {
        val values = LinkedHashMap<String, Any?>()
        properties?.forEach { (key, value) -> values[key.attr] = valueOf(value) }
        val tracked = TrackedEvent(event, event.eventName, values, braze)
        recorded.add(tracked)
        Log.i(TAG, (if (braze) "braze " else "") + "${tracked.name} $values")
    }

    companion object {
        private const val TAG = "EventTrackingManager"

        /** The sent form of a value: enums of this package give their key, other enums their name. */
        internal fun valueOf(value: Any?): Any? = when (value) {
            is OptInPlacement -> value.value
            is AttributionSource -> value.attr
            is AnalyticsAttribute -> value.attr
            is AnalyticsEvent -> value.eventName
            is Enum<*> -> value.name
            else -> value
        }
    }
}
