// Stand-in for the Braze marketing-messages SDK's news-feed fragment (not served, and a service
// that is not rebuilt): the touch hook the app's shared touch listener calls. No feed is shown
// here, so a touch is never consumed.
package com.braze.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

open class BrazeFeedFragment : Fragment() {
    companion object {
        @JvmStatic fun u(fragment: BrazeFeedFragment, view: View, event: MotionEvent): Boolean = false
    }
}
