package event

import C7.LoadingState
import androidx.lifecycle.Observer

/** Observes one-shot events: [onEvent] gets each event's value once, and never again on a new observer. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<LoadingState<T>> {
    override fun onChanged(value: LoadingState<T>) {
        value.content()?.let(onEvent)
    }
}
