package app.deeplink

import app.config.BuildConfig
import app.coroutines.CoroutineScopeHolder

/** Kind 0 of [DeepLinkHandler]: the build's SDK app id, while the job held by [holder] still runs. */
@Suppress("ClassName")
object getSDKAppID {
    fun handle(config: BuildConfig, holder: CoroutineScopeHolder): String? =
        if (holder.isActive()) config.sdkAppId else null
}
