// Stand-in names for androidx.activity parts that the app's activity internals call under
// other names: U_2 is OnBackPressedDispatcherOwner, a_2 reads a platform BackEvent (API 34),
// g() is the dispatcher's updateEnabledCallbacks, t_2 is ComponentActivity and n() its own
// destroy observer.
package androidx.activity

import android.window.BackEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

typealias U_2 = OnBackPressedDispatcherOwner
typealias t_2 = ComponentActivity

/** ComponentActivity's destroy observer: its view models are cleared unless it is being recreated. */
fun n(activity: ComponentActivity, owner: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY && !activity.isChangingConfigurations) activity.viewModelStore.clear()
}

object a_2 {
    val a: a_2 get() = this

    fun b(backEvent: BackEvent): Float = backEvent.progress

    fun c(backEvent: BackEvent): Int = backEvent.swipeEdge

    fun d(backEvent: BackEvent): Float = backEvent.touchX

    fun e(backEvent: BackEvent): Float = backEvent.touchY
}

/** updateEnabledCallbacks: the dispatcher keeps it private, so it is reached by name. */
fun OnBackPressedDispatcher.g() {
    val update = OnBackPressedDispatcher::class.java.getDeclaredMethod("updateEnabledCallbacks")
    update.isAccessible = true
    update.invoke(this)
}
