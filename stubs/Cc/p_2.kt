// Stand-in name for kotlin.Result.exceptionOrNull, as the app's coroutine bodies call it.
package Cc

object p_2 {
    @JvmStatic
    fun a(result: Result<*>): Throwable? = result.exceptionOrNull()
}
