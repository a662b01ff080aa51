// Stand-in names for androidx.lifecycle parts: I_2 is LifecycleObserver, a/c add and remove
// an observer, p0_2 is SavedStateHandle, y0_2 ViewModel, B_2 Lifecycle.Event, H_2
// LifecycleEventObserver (whose onStateChanged is a).
package androidx.lifecycle

typealias I_2 = LifecycleObserver
typealias p0_2 = SavedStateHandle
typealias y0_2 = ViewModel
typealias B_2 = Lifecycle.Event

interface H_2 : LifecycleEventObserver {
    fun a(owner: LifecycleOwner, event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = a(source, event)
}

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)

/** SavedStateHandle.get(key) */
fun SavedStateHandle.b(key: String): Any? = get<Any?>(key)
