package app.order.ui

import com.app.tgtg.R

/** The Home entry of the charity main screen's bottom navigation. */
object HomeItem : ItemModel(R.string.charity_nav_home)

/** The Plan entry of the charity main screen's bottom navigation. */
object PlanItem : ItemModel(R.string.charity_nav_plan)

/** The Profile entry of the charity main screen's bottom navigation. */
object ProfileItem : ItemModel(R.string.charity_nav_profile)
