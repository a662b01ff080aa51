// Stand-in for the task implementation of play-services-tasks (com.google.android.gms.tasks),
// whose listener queue and completion members the splash and login screens use directly. It keeps
// one result or one exception and runs its queued listener entries once it is complete.
package P9

import com.google.android.gms.tasks.RuntimeExecutionException

class TaskImpl {
    private val lock = Any()

    /** Entries waiting for completion; flushIfComplete hands each one the finished task once. */
    val listeners: MutableList<SuccessListenerEntry> = mutableListOf()

    var isComplete: Boolean = false
        private set
    private var result: Any? = null
    var exception: Exception? = null
        private set

    val isSuccessful: Boolean
        get() = synchronized(lock) { isComplete && exception == null }

    fun setResult(value: Any?) {
        synchronized(lock) {
            check(!isComplete) { "Task is already complete" }
            result = value
            isComplete = true
        }
        flushIfComplete()
    }

    fun setException(error: Exception) {
        synchronized(lock) {
            check(!isComplete) { "Task is already complete" }
            exception = error
            isComplete = true
        }
        flushIfComplete()
    }

    /** Runs and removes every queued entry when the task has finished; does nothing before. */
    fun flushIfComplete() {
        val pending: List<SuccessListenerEntry>
        synchronized(lock) {
            if (!isComplete) return
            pending = listeners.toList()
            listeners.clear()
        }
        pending.forEach { it.onComplete(this) }
    }

    /** The result of a successful task; the failure is rethrown as RuntimeExecutionException. */
    fun getResult(): Any? = synchronized(lock) {
        check(isComplete) { "Task is not yet complete" }
        exception?.let { throw RuntimeExecutionException(it) }
        result
    }

    /** Like getResult, but a failure of the given type is thrown as it is. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): Any? = synchronized(lock) {
        check(isComplete) { "Task is not yet complete" }
        val error = exception
        if (error != null) {
            if (exceptionType.isInstance(error)) throw exceptionType.cast(error)!!
            throw RuntimeExecutionException(error)
        }
        result
    }
}
