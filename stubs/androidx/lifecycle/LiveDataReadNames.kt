// Stand-in names for androidx.lifecycle members as the app's item screen calls them:
// LiveData.d() is getValue, SavedStateHandle.b(key) is get(key).
package androidx.lifecycle

fun <T> LiveData<T>.d(): T? = value

fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
