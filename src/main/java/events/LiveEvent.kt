package events

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live value for one-shot events (a message, a navigation): each value set is handed to one
 * observer once, and not again when an observer is attached anew.
 */
class LiveEvent : MutableLiveData<Any>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }
}
