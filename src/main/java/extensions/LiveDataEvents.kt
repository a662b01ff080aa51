package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the events a view model posts; [onEvent] runs for each one while [owner] is active. */
fun <T> LiveData<T>.observeEvents(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { onEvent(it) }
}
