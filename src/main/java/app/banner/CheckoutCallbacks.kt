package app.banner

import app.binding.MainActivityBinding
import app.flags.FeatureFlags
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs once the active-order banner has been revealed: fades in the tooltip that
 * [ActiveOrderBanner.showTooltip] prepared (left hidden when none applies), and records the
 * order tooltip as shown when its order variant ([atLeastOneHidden]) was the one shown.
 */
class CheckoutCallbacks(
    private val mainViewBinding: MainActivityBinding,
    private val showPickupTooltip: Boolean,
    private val atLeastOneHidden: Ref.BooleanRef,
    private val banner: ActiveOrderBanner,
) : Runnable {
    override fun run() {
        val tooltip = mainViewBinding.hiddenStores.tooltip
        if (tooltip.visibility != View.VISIBLE || !banner.isPending) return
        mainViewBinding.tooltipContainer.visibility = View.VISIBLE
        tooltip.animate().alpha(1f).setDuration(300L).start()
        if (atLeastOneHidden.element && !showPickupTooltip) FeatureFlags.setOrderTooltipShown()
    }
}
