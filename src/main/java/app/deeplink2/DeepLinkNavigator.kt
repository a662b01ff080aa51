/*
 * Bundles many single-argument actions behind one function type, with the kind given at
 * construction choosing the action. invoke casts its argument to the type the chosen branch
 * expects, so each kind must be paired with a matching argument or the cast throws
 * ClassCastException. Kinds 1 to 7 take an Activity and open a screen, most of them with the
 * shared transition options. The other kinds map a value to a result or return Unit. Deep links
 * such as profile, referral and settings return an instance from createAction, so their kind
 * numbers are tied to the branches here.
 */
package app.deeplink2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.datastore.core.CorruptionException
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.response.charity.ProductCategory
import app.common.ActivityTransitions
import app.common.AlertType as MainTab
import events.UiEvent
import app.di.ActivityLauncher
import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder
import storage.StorageDefaults
import tracking.OpenedFromSource
import ui.UiElement

// Several small actions in one class; kind selects which one runs.
class DeepLinkNavigator(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch returns either a computed value or Unit, and any kind outside 0 to 28 falls
     * into the last branch, which expects a CityGuide.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the cast runs here, so an argument of the wrong type still throws.
                o as Activity
                return Unit
            }
            1 -> {
                val activity = o as Activity
                // Starts the payment options screen on top of this one, and the calling activity
                // stays alive.
                activity.startActivity(Intent(activity, PaymentOptionsActivity::class.java), ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            2 -> {
                val activity = o as Activity
                // Reuses the incoming intent and only swaps its target class, so the caller's
                // extras reach ItemViewActivity. Finishing afterwards takes this activity off the
                // back stack.
                activity.intent.setClass(activity, ItemViewActivity::class.java)
                activity.startActivity(activity.intent)
                activity.finish()
                return Unit
            }
            3 -> {
                val activity = o as Activity
                // Used by ProfileDeepLink; the launcher opens the main screen on the PROFILE tab.
                ActivityLauncher.startMain(activity, MainTab.PROFILE)
                return Unit
            }
            4 -> {
                val activity = o as Activity
                val openedFrom = OpenedFromSource.DEEPLINK.value
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                // Used by ReferralDeepLink; tags the invite screen with the DEEPLINK source value
                // under the openedFrom key.
                intent.putExtra("openedFrom", openedFrom)
                activity.startActivity(intent, ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            5 -> {
                val activity = o as Activity
                val intent = Intent(activity, ManageAccountActivity::class.java)
                // Used by SettingsDeepLink. False tells the account screen it was not reached from
                // special rewards, and its result comes back to the launching activity under
                // request code 710.
                intent.putExtra("isOpenedFromProfileSpecialRewards", false)
                activity.startActivityForResult(intent, 710, ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            6 -> {
                val activity = o as Activity
                activity.startActivity(Intent(activity, SpecialRewardsActivity::class.java), ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            7 -> {
                val activity = o as Activity
                activity.startActivity(Intent(activity, VoucherActivity::class.java), ActivityTransitions.defaultOptions(activity))
                return Unit
            }
            8 -> {
                o as UiEvent
                return Unit
            }
            9 -> {
                val category = o as ProductCategory
                // Maps a category to its label.
                return category.label
            }
            10 -> {
                o as CorruptionException
                // Answers a read corruption with StorageDefaults.emptyData() and does not rethrow;
                // kinds 11 to 13 return the same thing.
                return StorageDefaults.emptyData()
            }
            11 -> {
                o as CorruptionException
                return StorageDefaults.emptyData()
            }
            12 -> {
                o as CorruptionException
                return StorageDefaults.emptyData()
            }
            13 -> {
                o as CorruptionException
                return StorageDefaults.emptyData()
            }
            14 -> {
                o as String
                // Ignores the string and always returns the Item serializer.
                return Item.serializer()
            }
            15 -> {
                val floatValue = o as Float
                // Scales the value to a fifth; for example, 10f becomes 2f.
                return floatValue * 0.2f
            }
            16 -> {
                o as UiElement
                // Accepts every UiElement.
                return true
            }
            17 -> {
                o as Boolean
                return Unit
            }
            18 -> {
                o as StoreInformation
                return Unit
            }
            19 -> {
                o as Boolean
                return Unit
            }
            20 -> {
                val row = o as BucketItem
                // Yields whether the bucket row is a manufacturer item.
                return row.isManufacturer
            }
            21 -> {
                o as View
                return Unit
            }
            22 -> {
                val context = o as Context
                // Builds a new GenericErrorView for the given context on each call.
                return GenericErrorView(context)
            }
            23 -> {
                val builder = o as JsonConfigBuilder
                // Changes the builder in place; the caller gets Unit, so only this side effect
                // matters.
                builder.optionEnabled = true
                return Unit
            }
            24 -> {
                // Returns the Int unchanged; kind 25 does the same.
                return o as Int
            }
            25 -> {
                return o as Int
            }
            26 -> {
                o as Int
                return Unit
            }
            27 -> {
                o as CityGuide
                return Unit
            }
            28 -> {
                o as CityGuide
                return Unit
            }
            else -> {
                // Any kind not matched above ends here.
                o as CityGuide
                return Unit
            }
        }
    }
}
