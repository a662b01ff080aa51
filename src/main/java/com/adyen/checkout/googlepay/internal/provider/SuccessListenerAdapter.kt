package com.adyen.checkout.googlepay.internal.provider

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Task success listener that hands the result to [callback]. [kind] tells the call sites apart
 * (4: the splash screen's update check, 5: its dynamic link); each passes the result on as it is.
 */
class SuccessListenerAdapter(private val kind: Int, private val callback: Function1<*, *>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(result)
    }
}
