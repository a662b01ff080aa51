package app.onboarding

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The bridge the store recommendation page calls (as "Android") once the recommendation is
 * sent; [onRecommendationSent] then runs on the main thread.
 */
class WebAppInterface(private val onRecommendationSent: () -> Unit) {

    @JavascriptInterface
    fun recommendationSent() {
        Handler(Looper.getMainLooper()).post { onRecommendationSent() }
    }
}
