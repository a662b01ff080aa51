package app.common

/** The values a remote feature flag takes. */
enum class FeatureState(val value: String) {
    ACTIVE("active"),
    INACTIVE("inactive"),
}
