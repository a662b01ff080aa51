package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.WebView

/**
 * Views of fragment_signup_web, a page of the store sign-up flow that is a web page filling the
 * screen. [layoutType] tells the layout variant; this layout has one (0).
 */
class WebPageBinding(val root: ConstraintLayout, val layoutType: Int = 0) {
    val webView: WebView = root.findViewById(R.id.webView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): WebPageBinding =
            WebPageBinding(inflater.inflate(R.layout.fragment_signup_web, parent, false) as ConstraintLayout)
    }
}
