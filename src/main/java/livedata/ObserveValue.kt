package livedata

import C7.LoadingState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes one-shot values: [callback] gets each value once, and not again when re-observed. */
fun <T> LiveData<LoadingState<T>>.observeValue(owner: LifecycleOwner, callback: (T) -> Unit) {
    observe(owner) { state -> state?.content()?.let(callback) }
}
