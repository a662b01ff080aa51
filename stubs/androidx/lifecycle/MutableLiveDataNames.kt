// Stand-in name for androidx.lifecycle as the app's code names it: j(value) is
// MutableLiveData.setValue.
package androidx.lifecycle

/** MutableLiveData.setValue(value) */
fun <T> MutableLiveData<T>.j(value: T) {
    this.value = value
}
