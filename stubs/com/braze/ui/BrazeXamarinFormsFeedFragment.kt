// Stand-in for the Braze marketing-messages SDK's Xamarin news-feed fragment (not served, and a
// service that is not rebuilt): the touch hook the app's shared touch listener calls. No feed is
// shown here, so a touch is never consumed.
package com.braze.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

open class BrazeXamarinFormsFeedFragment : Fragment() {
    companion object {
        @JvmStatic fun b(fragment: BrazeXamarinFormsFeedFragment, view: View, event: MotionEvent): Boolean = false
    }
}
