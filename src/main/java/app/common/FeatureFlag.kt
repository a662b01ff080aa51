package app.common

/** The remote feature flags that the app reads. */
enum class FeatureFlag {
    APP_CC_STORE_CANCEL_RECOMMENDATIONS,
    APP_CHARITY_ENABLED,
    APP_CM_ITEMSCOUNT
}
