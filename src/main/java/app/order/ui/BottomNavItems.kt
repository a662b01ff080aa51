package app.order.ui

import com.app.tgtg.R
import kotlinx.serialization.Serializable

// The charity main screen's bottom navigation entries, in the bar's order; each is also the route
// of its page.

/** The first tab: the charity's home page. */
@Serializable
object HomeItem : ItemModel(R.string.jscreens_tab_home)

/** The second tab: the charity's collection plan. */
@Serializable
object PlanItem : ItemModel(R.string.jscreens_tab_plan)

/** The third tab: the charity's profile. */
@Serializable
object ProfileItem : ItemModel(R.string.jscreens_tab_profile)

/** The tabs in the bar's order: a tab's place here is its index. */
val bottomNavItems: List<ItemModel> = listOf(HomeItem, PlanItem, ProfileItem)
