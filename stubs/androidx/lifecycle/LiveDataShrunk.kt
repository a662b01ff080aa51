// Stand-in name for a LiveData member: k sets the value (MutableLiveData.setValue, main thread).
package androidx.lifecycle

fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
