// Stand-in for the app's wrapper of the Play in-app review service (not served, and a service that
// is not rebuilt): no review can be requested here, so every request answers unsuccessfully and
// launching a review flow does nothing.
package review

import android.app.Activity
import android.content.Context

/** A review flow the store granted, to be launched once. */
class RatingRequest

/** The answer to a review request. */
class RatingTask(val isSuccessful: Boolean, val result: RatingRequest?) {
    fun onComplete(listener: (RatingTask) -> Unit) = listener(this)
}

class RatingHelper(private val context: Context) {
    fun requestRating(): RatingTask = RatingTask(false, null)

    fun launch(activity: Activity, request: RatingRequest) = Unit

    companion object {
        /** The helper for [context], in the form the charity order's initializers make it. */
        @JvmStatic
        fun create(context: Context): RatingHelper = RatingHelper(context)
    }
}
