package delayed

import android.os.Handler
import android.os.Looper

/** Runs jobs later on the main thread; a posted job can be withdrawn through [handler]. */
class DelayedHandler(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    fun post(delayMillis: Long, job: Runnable) {
        handler.postDelayed(job, delayMillis)
    }
}
