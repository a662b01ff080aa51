package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] for as long as [owner] lives, skipping null values. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner) { value -> if (value != null) block(value) }
}
