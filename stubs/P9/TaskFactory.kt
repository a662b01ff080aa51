// Stand-in for the factory of play-services-tasks (Tasks.forResult / Tasks.forException)
// that returns the task stand-in TaskImpl, already complete.
package P9

object TaskFactory {
    @JvmStatic
    fun forResult(result: Any?): TaskImpl = TaskImpl().apply { setResult(result) }

    @JvmStatic
    fun forException(error: Exception): TaskImpl = TaskImpl().apply { setException(error) }
}
