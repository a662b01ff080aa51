package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the events a view model posts; [onEvent] runs for each one while [owner] is active. */
fun <T> LiveData<T>.observeEvents(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { onEvent(it) }
}

/** Observes the events a view model posts with [observer] while [owner] is active. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}
