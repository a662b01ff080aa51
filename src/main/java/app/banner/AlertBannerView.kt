package app.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.common.DimensionUtils
import com.app.tgtg.R

/**
 * The active-order banner at the top of the main screen: a store logo (or the flash-sale badge),
 * a title, a subtitle and the count of further orders.
 */
class AlertBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: AlertBannerBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.mainscreen_alert_banner, this, true)
        binding = AlertBannerBinding(root)
    }

    /** A flash-sale order shows its badge and title instead of the standard ones. */
    fun setSeltaRiaVisibility(isSeltaRia: Boolean) {
        val seltaRia = if (isSeltaRia) View.VISIBLE else View.GONE
        val standard = if (isSeltaRia) View.GONE else View.VISIBLE
        binding.seltaRiaBadge.visibility = seltaRia
        binding.seltaRiaTitle.visibility = seltaRia
        binding.title.visibility = standard
        binding.standardLogo.visibility = standard
        binding.standardSubtitle.visibility = standard
    }

    /** The second logo stands behind the first when there are several orders. */
    fun showSecondLogo(show: Boolean) {
        binding.secondLogo.visibility = if (show) View.VISIBLE else View.GONE
        binding.countPlaceholder.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubtitle(subtitle: String?) {
        binding.standardSubtitle.text = subtitle
        binding.standardSubtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the store logo from [url]; [standard] picks the round logo over the store card. */
    fun setLogo(url: String?, standard: Boolean) {
        if (standard) {
            binding.storeLogo.root.visibility = View.GONE
            binding.standardLogo.visibility = View.VISIBLE
            DimensionUtils.loadImage(url, binding.standardLogo)
        } else {
            binding.standardLogo.visibility = View.GONE
            binding.storeLogo.root.visibility = View.VISIBLE
            DimensionUtils.loadImage(url, binding.storeLogo.ivStoreLogo)
        }
    }
}

/** The views of [AlertBannerView]. */
class AlertBannerBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.mainscreen_banner_title)
    val seltaRiaBadge: View = root.findViewById(R.id.mainscreen_banner_seltaria_badge)
    val seltaRiaTitle: TextView = root.findViewById(R.id.mainscreen_banner_seltaria_title)
    val standardLogo: ImageView = root.findViewById(R.id.mainscreen_banner_logo)
    val standardSubtitle: TextView = root.findViewById(R.id.mainscreen_banner_subtitle)
    val secondLogo: ImageView = root.findViewById(R.id.mainscreen_banner_second_logo)
    val storeLogo: StoreLogoBinding = StoreLogoBinding(root.findViewById(R.id.mainscreen_banner_store_logo))
    val countPlaceholder: View = root.findViewById(R.id.mainscreen_banner_count_placeholder)
    val countText: TextView = root.findViewById(R.id.mainscreen_banner_count)
}

/** The store card logo inside the banner. */
class StoreLogoBinding(val root: View) {
    val ivStoreLogo: ImageView = root.findViewById(R.id.mainscreen_banner_store_logo_image)
}
