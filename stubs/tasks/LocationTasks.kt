// Stand-ins for the location service client's result types (not served): the callback a result
// is delivered to, and the provider that resolves a task's result from its source.
package tasks

fun interface LocationCallback {
    fun deliver(result: Any?)
}

interface ResultSource

interface ResultProvider {
    fun resolveResult(source: ResultSource): Any?
}
