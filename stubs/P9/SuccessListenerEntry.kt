// Stand-in for the listener entry of play-services-tasks: one listener and the executor it
// runs on. A success listener gets the result of a successful task, a failure listener the
// exception of a failed one. cancel() drops the listener, so a later completion reaches nobody.
package P9

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

class SuccessListenerEntry(private val executor: Executor, listener: Any) {
    @Volatile
    private var listener: Any? = listener

    fun onComplete(task: TaskImpl) {
        executor.execute {
            val current = listener ?: return@execute
            if (task.isSuccessful) {
                if (current is OnSuccessListener<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (current as OnSuccessListener<Any?>).onSuccess(task.getResult())
                }
            } else {
                val error = task.exception
                if (error != null && current is OnFailureListener) current.onFailure(error)
            }
        }
    }

    fun cancel() {
        listener = null
    }
}
