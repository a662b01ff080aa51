// Stand-in names for androidx.lifecycle parts: I_2 is LifecycleObserver, a/c add and remove
// an observer.
package androidx.lifecycle

typealias I_2 = LifecycleObserver

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)
