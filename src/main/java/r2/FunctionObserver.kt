package r2

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every new value to [callback]. [kind] tells the call sites apart;
 * every kind forwards the value unchanged.
 */
class FunctionObserver(private val kind: Int, private val callback: Function1<*, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(value)
    }
}
