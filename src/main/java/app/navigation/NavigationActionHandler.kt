/*
 * Acts as a single Function1 whose behaviour is fixed at construction by kind, covering many small
 * lambdas at once. Depending on kind, it maps Locations, fills in navigation builder blocks, reads
 * fields from model objects, or starts screens and dialogs from an Activity. Case 5 builds a
 * second handler with kind 6 and runs it as its popUpTo block. Every branch casts value to the
 * type it expects, so a mismatched argument throws ClassCastException before anything else runs.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics.AttributionSource
import app.binding.ViewBindingHolder
import androidx.navigation.NavOptionsBuilder as BuilderScope
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabprofile.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.order.MonthlyOrders
import com.app.tgtg.model.remote.user.response.charity.ProductCategory
import app.di.ActivityLauncher
import androidx.navigation.NavDeepLinkDslBuilder as NavDeepLinkBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.order.screens.PostPurchaseScreen
import androidx.navigation.NavDestination as NavigationTarget
import tracking.OpenedFromSource
import app.common.ActivityTransitions
import app.common.AlertBuilder
import app.common.AlertType
import app.common.DimensionUtils
import app.common.NavigationDestination

/**
 * Any kind outside 0 to 28, including negative values, falls to the else branch, which does the
 * same as 28.
 */
class NavigationActionHandler(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val i = this.kind
        when (i) {
            0 -> {
                val location = value as Location
                return LocationMapper.map(location)
            }

            1 -> {
                val location = value as Location
                return LocationTransformer.transform(location)
            }

            2 -> {
                // This cast accepts null and nothing is done with the builder, so kind 2 works as
                // an empty block.
                val scope = value as BuilderScope?
                return Unit
            }

            3 -> {
                // Returns the destination unchanged, including null.
                val target = value as NavigationTarget?
                return target
            }

            4 -> {
                val navDeepLinkBuilder = value as NavDeepLinkBuilder
                // Assigns the fixed post-purchase URI pattern to the deep link being built.
                navDeepLinkBuilder.uriPattern = "https://charity.shop.example/post_purchase"
                return Unit
            }

            5 -> {
                val navOptionsBuilder = value as NavOptionsBuilder
                val route = PostPurchaseScreen.INSTANCE
                val popUpTo = NavigationActionHandler(6)
                // popUpTo(route) { ... }: inclusive is written false before the builder runs; only
                // the value copied back from the builder afterwards takes effect.
                // With kind 6 as the block, inclusive ends true and saveState keeps whatever
                // PopUpToBuilder starts with.
                navOptionsBuilder.popUpTo(route) { popUpTo.invoke(this) }
                return Unit
            }

            6 -> {
                val popUpToBuilder = value as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }

            7 -> {
                // Adds month and year, counting a null field as 0. For example, month 5 with a
                // null year returns 5.
                val orders = value as MonthlyOrders
                val month = orders.month
                var n = 0
                val n2 = if (month != null) month.toInt() else 0
                val year = orders.year
                if (year != null) n = year.toInt()
                return n2 + n
            }

            8 -> {
                val popUpToBuilder = value as PopUpToBuilder
                // Case 5 does not use this handler; it uses kind 6, which sets only inclusive.
                popUpToBuilder.saveState = true
                return Unit
            }

            9 -> {
                val item = value as CharityItem
                // Returns the item id read from the item's information block.
                return item.information.itemId
            }

            10 -> {
                // Computes the same result as kind 7.
                val orders = value as MonthlyOrders
                val month = orders.month
                var n4 = 0
                val n5 = if (month != null) month.toInt() else 0
                val year = orders.year
                if (year != null) n4 = year.toInt()
                return n5 + n4
            }

            11 -> {
                val category = value as ProductCategory
                // Kinds 11 and 14 both return the category label.
                return category.label
            }

            12 -> {
                // Only checks the type. A non-Int or null value throws.
                value as Int
                return Unit
            }

            13 -> {
                val binding = value as ViewBindingHolder
                binding.fragmentContainer.getFragment<Fragment>()
                return Unit
            }

            14 -> {
                val category = value as ProductCategory
                return category.label
            }

            15 -> {
                val activity = value as Activity
                // No return here, so the method ends at the shared Unit return.
                val intent = Intent(activity, AccountDetailsActivity::class.java)
                activity.startActivity(
                    intent,
                    ActivityTransitions.transitionOptions(activity)
                )
            }

            16 -> {
                val activity = value as Activity
                // When the check passes, opens the web view for "blog". Otherwise shows a toast,
                // where duration 0 is Toast.LENGTH_SHORT.
                if (DimensionUtils.isAvailable(activity)) {
                    ActivityLauncher.openWebView(activity, "blog", null, 2132019567, false, 52)
                } else {
                    Toast.makeText(activity, 2132018037, 0).show()
                }
            }

            17 -> {
                val activity = value as Activity
                // Marks the invite screen as opened from a deep link through the "openedFrom"
                // extra.
                val openedFrom = OpenedFromSource.DEEPLINK.key()
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", openedFrom)
                activity.startActivity(intent, ActivityTransitions.transitionOptions(activity))
            }

            18 -> {
                val activity = value as Activity
                activity.startActivity(Intent(activity, Co2eSavedActivity::class.java), ActivityTransitions.transitionOptions(activity))
            }

            19 -> {
                val activity = value as Activity
                // Opens the MANUFACTURER flow with the deep-link attribution key; the remaining
                // arguments are passed as null.
                ActivityLauncher.openForType(
                    activity,
                    AlertType.MANUFACTURER,
                    false,
                    AttributionSource.DEEP_LINK.key(),
                    null,
                    null,
                    null,
                    null,
                    244
                )
            }

            20 -> {
                val activity = value as Activity
                val navigationDestination = NavigationDestination.FORCE_SHOW_DISCOVER
                // Shows a dialog whose action is FORCE_SHOW_DISCOVER.
                val alertBuilder = AlertBuilder(activity)
                alertBuilder.action(navigationDestination)
                alertBuilder.show()
            }

            21 -> {
                val activity = value as Activity
                // Retargets the activity's own intent, so its extras and data carry over to
                // DonationActivity. Finishing afterwards takes the current screen off the back
                // stack.
                activity.intent.setClass(activity, DonationActivity::class.java)
                activity.startActivity(activity.intent)
                activity.finish()
            }

            22 -> {
                // Only the cast runs; nothing is launched.
                val activity = value as Activity
            }

            23 -> {
                val activity = value as Activity
                ActivityLauncher.open(activity)
            }

            24 -> {
                val activity = value as Activity
                ActivityLauncher.openForType(activity, AlertType.PROFILE, false, null, null, null, null, null, 252)
            }

            25 -> {
                val activity = value as Activity
                val intent = Intent(activity, MoneySavedActivity::class.java)
                activity.startActivity(intent, ActivityTransitions.transitionOptions(activity))
                return Unit
            }

            26 -> {
                val activity = value as Activity
                val alertBuilder = AlertBuilder(activity)
                // The dialog cannot be dismissed by back press or an outside tap.
                alertBuilder.cancelable = false
                alertBuilder.show()
                return Unit
            }

            27 -> {
                val activity = value as Activity
                ActivityLauncher.openWithFlag(activity, null, true, 2)
                return Unit
            }

            28 -> {
                val activity = value as Activity
                // Request code 1000 comes back to this activity's onActivityResult when the order
                // list closes.
                activity.startActivityForResult(
                    Intent(activity, OrderListActivity::class.java),
                    1000,
                    ActivityTransitions.transitionOptions(activity)
                )
                return Unit
            }

            else -> {
                // Shares behaviour with kind 28, but has no return of its own.
                val activity = value as Activity
                activity.startActivityForResult(
                    Intent(activity, OrderListActivity::class.java),
                    1000,
                    ActivityTransitions.transitionOptions(activity)
                )
            }
        }
        // Branches without their own return, such as 15 to 24 and else, reach this line and yield
        // Unit.
        return Unit
    }
}
