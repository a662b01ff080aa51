package com.app.tgtg.activities.tabmepage.settings.specialrewards

/** The special rewards screen's way back: its title closes the screen as back does. */
class ViewBuilder(private val activity: SpecialRewardsActivity) {
    fun close() = activity.onBackPressedDispatcher.onBackPressed()
}
