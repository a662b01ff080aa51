package app.flags

import settings.AppSettings2

/** Prompts of the main screen that show once on this device, kept in [AppSettings2.appsettings]. */
object FeatureFlags {
    private const val KEY_ORDER_TOOLTIP_SHOWN = "order_tooltip_shown"

    /** Whether the active-order banner's tooltip has been shown on this device. */
    @JvmStatic
    fun hasShownOrderTooltip(): Boolean = AppSettings2.appsettings.getBoolean(KEY_ORDER_TOOLTIP_SHOWN, false)

    @JvmStatic
    fun setOrderTooltipShown() {
        AppSettings2.appsettings.edit().putBoolean(KEY_ORDER_TOOLTIP_SHOWN, true).apply()
    }
}
