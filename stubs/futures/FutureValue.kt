// Stand-in for the value a progress task completes (not served): set once, read after.
package futures

class FutureValue {
    @Volatile
    var value: Any? = null
        private set

    @Volatile
    var isDone: Boolean = false
        private set

    fun complete(result: Any?): Boolean {
        if (isDone) return false
        value = result
        isDone = true
        return true
    }
}
