// Stand-in names for play-services-tasks' Task listener members as the app's code calls
// them: f(executor, listener) is addOnSuccessListener, d(listener) addOnFailureListener (main
// thread); each returns the task.
package P9

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

fun TaskImpl.f(executor: Executor, listener: (Any?) -> Unit): TaskImpl {
    listeners.add(SuccessListenerEntry(executor, OnSuccessListener<Any?> { listener(it) }))
    flushIfComplete()
    return this
}

fun TaskImpl.d(listener: (Exception) -> Unit): TaskImpl {
    listeners.add(SuccessListenerEntry(i_2.a, OnFailureListener { listener(it) }))
    flushIfComplete()
    return this
}
