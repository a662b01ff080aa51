// Stand-in for the Facebook SDK feature list (FeatureManager.Feature) in the version whose
// feature usage recordSdkFeatureUsage (velraTix) reports: the served SDK lacks some of these.
package y8

enum class A_2 {
    Unknown,
    AAM,
    CodelessEvents,
    CloudBridge,
    ErrorReport,
    AnrReport,
    PrivacyProtection,
    SuggestedEvents,
    RestrictiveDataFiltering,
    IntelligentIntegrity,
    ProtectedMode,
    MACARuleMatching,
    BlocklistEvents,
    FilterRedactedEvents,
    FilterSensitiveParams,
    EventDeactivation,
    OnDeviceEventProcessing,
    IapLogging,
    Monitoring,
}
