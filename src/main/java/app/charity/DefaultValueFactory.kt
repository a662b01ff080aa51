/*
 * Maps an integer kind to the value a lazy delegate starts with: a new MutableLiveData or
 * LiveEvent holder, a Unit placeholder, or a serializer of a payment provider type. Each call
 * creates a fresh holder, so two lazies never share one; kinds 0 and 1 back the document view
 * model's file and download holders.
 */
package app.charity

import Za.c_2
import androidx.lifecycle.MutableLiveData
import com.app.tgtg.activities.checkout.PaymentProviderAndOperations
import events.LiveEvent

// Supplies initial values for lazy properties, selected by kind
class DefaultValueFactory(
    val kind: Int,
) : Function0<Any> {

    /**
     * Kinds with no branch, including negatives and anything above 28, return Unit instead of
     * throwing.
     */
    override fun invoke(): Any = when (kind) {
        0 -> MutableLiveData<Any>()
        1 -> MutableLiveData<Any>()
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> PaymentProviderAndOperations.serializer()
        7 -> PaymentProviderAndOperations.Adyen.Retry.serializer()
        8 -> PaymentProviderAndOperations.Fail.TimeOut.serializer()
        9 -> PaymentProviderAndOperations.Fail.UserAbort.serializer()

        10 -> LiveEvent()
        11 -> LiveEvent()
        12 -> MutableLiveData<Any>()
        13 -> LiveEvent()
        14 -> Unit
        15 -> MutableLiveData<Any>()
        16 -> MutableLiveData<Any>()
        17 -> MutableLiveData<Any>()
        18 -> MutableLiveData<Any>()
        19 -> MutableLiveData<Any>()
        20 -> MutableLiveData<Any>()
        21 -> LiveEvent()
        22 -> Unit
        23 -> Unit
        24 -> c_2.a()
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
