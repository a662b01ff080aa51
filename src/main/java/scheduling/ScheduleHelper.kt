package scheduling

import android.content.Context
import androidx.work.WorkManager

/** Background work of the app, by unique name, over WorkManager. */
class ScheduleHelper private constructor(private val workManager: WorkManager) {

    /** Stops the unique work named [name], if it is scheduled or running. */
    fun cancel(name: String) {
        workManager.cancelUniqueWork(name)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ScheduleHelper = ScheduleHelper(WorkManager.getInstance(context))
    }
}
