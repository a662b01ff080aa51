package app.lifecycle

import C7.LoadingState
import androidx.lifecycle.Observer

/** Observer of one-shot events: runs [handler] with each event's value the first time it is read. */
class LiveDataObserver<T>(private val handler: (T) -> Unit) : Observer<LoadingState<T>?> {
    override fun onChanged(value: LoadingState<T>?) {
        value?.content()?.let(handler)
    }
}
