package S7

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-shot events: each value that is set is delivered once, to the first active
 * observer, and is not delivered again on a configuration change or to a later observer.
 */
class EventLiveData : MutableLiveData<Any?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sets the value on the main thread, or posts it there from any other thread. */
    fun update(value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
