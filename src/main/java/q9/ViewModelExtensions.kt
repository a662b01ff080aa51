package q9

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the live data for as long as [owner] lives, skipping null values. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value -> if (value != null) block(value) }
}

/** Click handler on a view that gets no argument. */
fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }
