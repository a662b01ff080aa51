// Stand-in for a task that reports progress (not served): its progress, its future, and its
// default scale and value.
package progress

import futures.FutureValue

interface ProgressTask {
    fun setProgress(f: Float): Boolean

    fun getFuture(): FutureValue

    fun getDefaultScale(): Float

    fun getDefaultFloat(): Float

    fun isSkipped(f: Float): Boolean
}
