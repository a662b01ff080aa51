package Za

import androidx.lifecycle.MutableLiveData

/** Factory of the checkout's lazy values: [a] makes a fresh live value with no value yet. */
class c_2 {
    companion object {
        @JvmStatic
        fun a(): MutableLiveData<Any> = MutableLiveData()
    }
}
