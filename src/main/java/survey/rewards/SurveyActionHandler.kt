/*
 * Bundles many unrelated one-shot actions into a single function object. The constructor keeps a
 * target and a case number, and each invoke casts the target to the type that case expects and
 * acts on it. Side-effect cases return Unit, while the others return a built object such as a view
 * model, controller, factory or serial descriptor, so callers must know which case they created. A
 * target of the wrong type for its case throws ClassCastException when invoked, not when
 * constructed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package survey.rewards

import app.discover.DiscoverRowView
import app.discover.UserViewModel
import app.discover2.DiscoverItemView
import app.discover2.DiscoverViewHolder
import app.discover2.FavoriteDiscoverItemView
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.ActivityTransitions
import app.country.LoadingController
import scheduling.ScheduledJobData as ItemViewModelRefreshAction
import app.navigation.FragmentNavigation
import app.store.preview.ClickDispatcher
import app.onboarding.FollowHandler
import app.ui.components3.IndexedRange
import app.ui.components3.ParcelableBadgeAction
import app.common.ContextUtils
import app.util.SerializationBuilderAction
import app.util.ViewModelOwnerLookup
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragmentWeb
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragmentWeb
import com.app.tgtg.activities.tabmepage.storelogin.viewModel
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.customview.compose.buttons.previews.ButtonPreviewActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import kotlin.ranges.IntRange
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

// Runs one of several actions bound to target, selected by caseId.
class SurveyActionHandler(
    private val target: Any,
    private val caseId: Int,
) : () -> Any {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): Any {
        // Case numbers are not contiguous: 13, like any value below 0 or above 19, falls to the
        // else branch, which expects a SerialDescriptorImpl.
        when (caseId) {
            0 -> {
                // Sends the user to login with unauthorized set, clearing the task so Back cannot
                // return into the survey; the survey is finished after the new activity starts.
                val activity = target as RewardsSurveyActivity
                Intent(activity, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("unauthorized", true)
                    putExtra("deleted", false)
                    putExtra("fromLogout", true)
                    activity.startActivity(
                        this, ActivityTransitions.animationOptions(
                            activity,
                            R.anim.open_enter_animation,
                            R.anim.open_exit_animation
                        )
                    )
                    activity.finish()
                    // Returns from invoke itself, not just from the apply block.
                    return Unit
                }
            }
            1 -> {
                val inflatedView = target as DiscoverRowView
                // Looks up the view model owner for the view and returns its shared UserViewModel;
                // the !! throws if the view has no owner.
                return (ViewModelProvider(
                    ViewModelOwnerLookup.find(inflatedView)!!
                ).get(UserViewModel::class))
            }
            2 -> {
                val viewHolder = target as DiscoverViewHolder
                // Forwards the bound item only when a click listener is set and the content is one
                // of the two item view types; any other view is ignored.
                viewHolder.host.onItemClick?.let { clickItem ->
                    val view = viewHolder.contentView
                    if (view is DiscoverItemView) {
                        clickItem.accept(view.item)
                    } else if (view is FavoriteDiscoverItemView) {
                        clickItem.accept(view.item)
                    }
                }
                return Unit
            }
            3 -> {
                val activity = target as AutoRefundActivity
                return LoadingController(activity)
            }
            4 -> {
                val activity = target as SettingsActivity
                // Tracks the logout event, then logs out and relaunches login in a fresh task with
                // unauthorized false, unlike case 0; the settings screen is then finished.
                activity.viewModel.eventTrackingManager.trackEvent(AnalyticsEvent.ACTION_LOG_OUT)
                activity.viewModel.logoutUser()
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(
                    intent, ActivityTransitions.animationOptions(
                        activity,
                        R.anim.open_enter_animation, R.anim.open_exit_animation
                    )
                )
                activity.finish()
                return Unit
            }
            5 -> {
                // Shows the loading view and clears the search text before asking the view model
                // to reload the hidden stores.
                val activity = target as HiddenStoresActivity
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.searchField as EditText).text.clear()
                activity.hiddenStoresViewModel().reload()
                return Unit
            }
            6 -> {
                val activity = target as PaymentOptionsActivity
                // Goes through the back dispatcher, so registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            7 -> {
                val fragement = target as RecommendStoreFragmentWeb
                // Closes the recommend-store screen using its navigation controller and host
                // activity.
                val context = FragmentNavigation.navController(fragement)
                FollowHandler.close(
                    context, fragement.requireActivity(),
                )
                return Unit
            }
            8 -> {
                val fragment = target as FollowHandler
                // Returns the fragment's default view model factory rather than a view model.
                return fragment.defaultViewModelProviderFactory
            }
            9 -> {
                val fragment = target as StoreSignupFragmentWeb
                // Sends the submit event twice, once per analytics event type, both tagged Signup,
                // before the view model submits.
                fragment.viewModel().eventTrackingManager.trackEventWithAttribute(
                    AnalyticsEvent.ACTION_STORE_SUBMIT,
                    AnalyticsAttribute.TYPE,
                    "Signup"
                )
                fragment.viewModel().eventTrackingManager.trackEventWithAttribute(
                    AnalyticsEvent.APPSFLYER_ACTION_STORE_SUBMIT,
                    AnalyticsAttribute.TYPE,
                    "Signup"
                )
                fragment.viewModel().submit()
                return Unit
            }
            10 -> {
                // Cases 10 and 11 both return a new ClickDispatcher over the activity with the
                // same code.
                val activity = target as InviteFriendsActivity
                return ClickDispatcher(activity, 21)
            }
            11 -> {
                val activity = target as MoneySavedActivity
                return ClickDispatcher(activity, 21)
            }
            12 -> {
                val action = target as ItemViewModelRefreshAction
                // Calls the refresh lambda held by the job data and returns Unit.
                action.onRefresh.invoke()
                return Unit
            }
            14 -> {
                val errorView = target as GenericErrorView
                // Builds an intent for this app's system details screen, taking the package name
                // from the error view's context.
                val intent = Intent().apply {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", errorView.context.packageName, null)
                }
                // Unwraps the view's context to its activity so a result can be requested; the
                // cast throws if no activity is found.
                val activity = ContextUtils.unwrap(errorView.context) as Activity
                activity.startActivityForResult(intent, 223)
                return Unit
            }
            15 -> {
                val vibrator = target as Vibrator
                // Stops any vibration in progress on the given vibrator.
                vibrator.cancel()
                return Unit
            }
            16 -> {
                val range = target as IntRange

                // Wraps the range in an IndexedRange starting at index 0.
                return IndexedRange(0, range)
            }
            17 -> {
                val clickAction = (target as ParcelableBadgeAction).action
                // Runs the badge's action only when one is set; a null action does nothing.
                clickAction?.invoke()
                return Unit
            }
            18 -> {
                val activity = target as ButtonPreviewActivity
                // Closes the preview screen through the activity's back handling.
                activity.onBackPressed()
                return Unit
            }
            19 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds a polymorphic descriptor of open kind whose elements come from
                // SerializationBuilderAction, then attaches the serializer's base class as its
                // context.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = SerializationBuilderAction(serializer, 26),
                ).withContext(
                    serializer.baseClass,
                )
            }
            else -> {
                val simpleData = target as SerialDescriptorImpl
                // Returns the descriptor's hash code, boxed as Any.
                return simpleData.hashCode()
            }
        }
    }
}
