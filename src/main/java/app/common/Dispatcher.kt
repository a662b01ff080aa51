package app.common

import app.experiments.Experiment
import app.experiments.ExperimentManager

/** Tells the discover cards whether the wide-card experiment is switched on for this user. */
class Dispatcher(private val experiments: ExperimentManager) {

    fun isFeatureEnabled(): Boolean = experiments.getVariant(Experiment.APP_DISCOVER_WIDE_CARDS) == "enabled"

    companion object {
        /** The instance the discover views get, over the app's one set of experiment variants. */
        @JvmStatic
        val shared = Dispatcher(ExperimentManager())
    }
}
