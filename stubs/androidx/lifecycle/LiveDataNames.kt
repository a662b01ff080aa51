// Stand-in name for a LiveData member: k sets the value (MutableLiveData.setValue, main thread).
package androidx.lifecycle

fun <T> MutableLiveData<T>.k(value: T) = setValue(value)

/** i posts the value (MutableLiveData.postValue, any thread). */
fun <T> MutableLiveData<T>.i(value: T) = postValue(value)
