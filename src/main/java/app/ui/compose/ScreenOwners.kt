package app.ui.compose

import W6.SpecialRewardsViewModel
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

/** The special rewards screen's view model, as the navigation content reads it. */
fun SpecialRewardsActivity.rewardsViewModel(): SpecialRewardsViewModel = viewModel
