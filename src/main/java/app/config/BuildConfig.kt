package app.config

/** The build's settings as the deep-link handler gets them: the id the app has at its SDKs. */
class BuildConfig(val sdkAppId: String?)
