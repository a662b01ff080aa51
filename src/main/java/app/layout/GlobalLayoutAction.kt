package app.layout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ItemDetailsBinding
import app.itemview.ItemViewHandler
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Runs once, when [bottomView] (a bar pinned to the bottom of a screen) has been laid out: the
 * screen's scrolling content gets the bar's height as bottom padding, so its end can be scrolled
 * out from under the bar. [target] is the screen: its binding (kinds 2 and 3: the item screens'
 * bottom navigation) or its activity (kind 1: the nearby stores bar). On the sold-out item screen
 * (kind 2) the recommendations bar, now measured, then slides in and loads its list, once: its
 * hint is empty until then.
 */
class GlobalLayoutAction(
    val kind: Int,
    val bottomView: View,
    val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        bottomView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val itemScreen = bottomView.context as? ItemViewActivity
        if (kind == 2 && itemScreen != null && itemScreen.binding.hintText.text.isEmpty()) ItemViewHandler(itemScreen, 10)(null)
        val root: View? = when (target) {
            is ItemDetailsBinding -> target.scrollView
            is ViewBinding -> target.root
            is Activity -> target.findViewById(android.R.id.content)
            else -> null
        }
        val content = root?.let { findScrolling(it) } ?: return
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, bottomView.height)
        (content as? ViewGroup)?.clipToPadding = false
    }

    /** The first scrolling view under [view], depth first. */
    private fun findScrolling(view: View): View? {
        if (view is NestedScrollView || view is ScrollView || view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrolling(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
