package app.experiments

import java.util.concurrent.ConcurrentHashMap

/** A/B experiments that the app reads a variant of. */
enum class Experiment(val key: String) {
    APP_CC_QUANTIFY_FOOTFALL("app_cc_quantify_footfall"),
    APP_DISCOVER_WIDE_CARDS("app_discover_wide_cards"),
}

/** Variants of [Experiment.APP_CC_QUANTIFY_FOOTFALL]: where the shared rating questions go. */
enum class FootfallVariant(val value: String) {
    FOOTFALL_FIRST("footfall_first"),
    FOOTFALL_LAST("footfall_last"),
}

/** True when the assigned [variant] is the one named [value]. */
fun isVariant(variant: String, value: String): Boolean = variant == value

/**
 * The variants assigned to this user. An experiment with no assignment has no variant (null),
 * and callers then take their default path.
 */
class ExperimentManager {
    private val variants = ConcurrentHashMap<Experiment, String>()

    fun getVariant(experiment: Experiment): String? = variants[experiment]

    fun setVariant(experiment: Experiment, variant: String) {
        variants[experiment] = variant
    }
}
