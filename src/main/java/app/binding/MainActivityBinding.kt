package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.banner.AlertBannerView
import com.app.tgtg.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The views of the main screen: the tab container and bottom navigation, the active-order banner,
 * the favourites-for-sale banner, the order tooltip and the message bar.
 */
class MainActivityBinding(val root: CoordinatorLayout) {
    val fragmentContainer: FrameLayout = root.findViewById(R.id.mainscreen_fragment_container)
    val bottomNavigation: BottomNavigationView = root.findViewById(R.id.mainscreen_bottom_navigation)
    val alertBanner: AlertBannerView = root.findViewById(R.id.mainscreen_alert_banner)
    val favoriteBanner: FavoriteBannerBinding = FavoriteBannerBinding(root.findViewById(R.id.mainscreen_favorite_banner))
    val tooltipContainer: FrameLayout = root.findViewById(R.id.mainscreen_tooltip_container)
    val hiddenStores: TooltipBinding = TooltipBinding(root.findViewById(R.id.mainscreen_tooltip))
    val messageView: MessageBarBinding = MessageBarBinding(root.findViewById(R.id.mainscreen_message))

    /** Removes the order tooltip once it has faded out, and restores it for the next time. */
    fun hideTooltip() {
        tooltipContainer.visibility = View.GONE
        hiddenStores.tooltip.alpha = 1f
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainActivityBinding =
            MainActivityBinding(inflater.inflate(R.layout.mainscreen_activity_main, null, false) as CoordinatorLayout)
    }
}

/** The banner shown while a favourite store has bags for sale. */
class FavoriteBannerBinding(val root: View) {
    val text: TextView = root.findViewById(R.id.mainscreen_favorite_banner_text)
}

/** The tooltip under the active-order banner. */
class TooltipBinding(val tooltip: View) {
    val root: View = tooltip
    val scrollView: View = tooltip.findViewById(R.id.mainscreen_tooltip_scroll)
    val arrow: View = tooltip.findViewById(R.id.mainscreen_tooltip_arrow)
    val title: TextView = tooltip.findViewById(R.id.mainscreen_tooltip_title)
    val tvTopText: TextView = tooltip.findViewById(R.id.mainscreen_tooltip_top_text)
    val ivTopIcon: ImageView = tooltip.findViewById(R.id.mainscreen_tooltip_top_icon)
    val tooltipText: TextView = tooltip.findViewById(R.id.mainscreen_tooltip_text)
    val icon: ImageView = tooltip.findViewById(R.id.mainscreen_tooltip_icon)
    val hint: View = tooltip.findViewById(R.id.mainscreen_tooltip_hint)
    val helpIcon: ImageView = tooltip.findViewById(R.id.mainscreen_tooltip_help)
    val closeButton: View = tooltip.findViewById(R.id.mainscreen_tooltip_close)
}

/** The message bar at the bottom of the main screen; [show] shows it for three seconds. */
class MessageBarBinding(val root: TextView) {
    fun show() {
        root.removeCallbacks(hide)
        root.visibility = View.VISIBLE
        root.postDelayed(hide, 3000L)
    }

    private val hide = Runnable { root.visibility = View.GONE }
}
