/*
 * A delegated String? property that, after every assignment (even one to an equal value), passes
 * the new value to each function in PropertyListeners.listeners in turn.
 */
package app.charity.orderview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListenerNotifyingProperty(initialValue: String?) : ObservableProperty<String?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        for (function in PropertyListeners.listeners) {
            function.invoke(newValue)
        }
    }
}
