// Stand-in for the activity-scoped listener holder of play-services-tasks: listener entries
// registered for an activity are cancelled when that activity stops, so a task that completes
// later does not call into a stopped screen.
package P9

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

class LifecycleListenerHolder private constructor() : DefaultLifecycleObserver {
    private val entries = mutableListOf<SuccessListenerEntry>()

    fun register(entry: SuccessListenerEntry) {
        synchronized(entries) { entries.add(entry) }
    }

    override fun onStop(owner: LifecycleOwner) {
        val stopped = synchronized(entries) { entries.toList().also { entries.clear() } }
        stopped.forEach { it.cancel() }
    }

    companion object {
        private val holders = WeakHashMap<Activity, LifecycleListenerHolder>()

        @JvmStatic
        fun forActivity(activity: Activity): LifecycleListenerHolder = synchronized(holders) {
            holders.getOrPut(activity) {
                LifecycleListenerHolder().also { holder ->
                    (activity as? LifecycleOwner)?.lifecycle?.addObserver(holder)
                }
            }
        }
    }
}
