/*
 * Provides the WorkManager log tag for the constraint-tracking worker, built by
 * Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger as WorkLogger

object Tags {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
