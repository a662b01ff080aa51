/*
 * Bundles nine small no-argument actions behind one function type: the id chooses the action, and
 * receiver and argument are cast back to the types that action needs. Ids 0 to 8 run through
 * execute and return Unit. Any other id instead calls b on the receiver with the argument as a
 * KClass and returns that result passed to k_2.
 */
package app.donation.viewmodel

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement as AnalyticsValue
import app.discover3.DiscoverFragment
import app.helpdesk.CategoryHandler
import app.helpdesk.FaqHelpDesk
import app.helpdesk.JoinHelpDesk
import app.helpdesk.OrderHelpDesk
import app.helpdesk.model.HelpDeskObject
import app.helpdesk.model.HelpDeskType
import app.settings.AppSettings
import app.survey.bbm.BbmSurveyViewModel
import survey.rewards.NotRedeemedSurveyViewModel
import survey.rewards.RedeemedSurveyViewModel
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.UserId
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import com.app.tgtg.model.remote.profile.response.ReferralCardType
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import qd.k_2
import qd.q_2
import kotlin.reflect.KClass

// Runs one of several small actions, chosen by [id], on the captured receiver and argument.
class TaggedAction(val id: Int, val receiver: Any?, val argument: Any?) : () -> Any {

    /**
     * From invoke only ids 0 to 8 reach this method. Ids 0 to 7 have their own branch, and 8 takes
     * the else branch.
     */
    fun execute() {
        when (id) {
            // Passes the charity item's store to the captured one-argument callback.
            0 -> {
                (receiver as (Any?) -> Any?).invoke((argument as CharityItem).store)
            }
            // Closing a demographics question is tracked with the question's text. Then
            // demographics are marked hidden for the user, and the host activity, if still
            // attached, is finished.
            1 -> {
                receiver as DemographicsQuestionsFragment
                receiver.viewModel.trackEventWithAttributes(
                    AnalyticsEvent.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
                    mapOf(
                        AnalyticsAttribute.QUESTION to (argument as DemographicsScreens).toString(),
                        AnalyticsAttribute.ACTION to "close",
                    ),
                )
                receiver.viewModel.userRepository.updateUserDemographics(UserDemographicsUpdate(isHidden = true))
                receiver.activity?.finish()
            }
            2 -> {
                receiver as CategoryHandler
                argument as HelpDeskObject
                // Each listed help desk type opens its own destination, and a type not listed does
                // nothing.
                when (argument.type) {
                    HelpDeskType.ORDER -> receiver.navigate(OrderHelpDesk())
                    HelpDeskType.FAQ -> receiver.navigate(FaqHelpDesk())
                    HelpDeskType.JOIN_TGTG -> receiver.navigate(JoinHelpDesk())
                }
            }
            // Hides the loyalty welcome dialog, records for the current user that it was seen,
            // then tracks the hide with the popup placement.
            3 -> {
                (argument as MutableState<Boolean>).value = false
                val editor = AppSettings.usersettings.edit()
                // The current user id is read from the settings once and cached
                if (AppSettings.currentUserId == null) {
                    AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)?.let { UserId(it) }
                }
                // The key is prefixed with the cached user id, and when no id is stored the
                // interpolated prefix is the text null.
                editor.putBoolean("${AppSettings.currentUserId}_loyaltyCardWelcomeDialogSeen", true).apply()
                receiver as DiscoverFragment
                receiver.analytics.trackEventWithAttribute(AnalyticsEvent.ACTION_HIDE_LOYALTY, AnalyticsAttribute.TYPE, AnalyticsValue.POPUP)
            }
            // Ids 4, 5 and 6 each track a skip for their own survey and then run the captured
            // callback.
            4 -> {
                receiver as BbmSurveyViewModel
                receiver.analytics.trackEvent(AnalyticsEvent.ACTION_SKIP_BBM_SURVEY)
                (argument as () -> Any?).invoke()
            }
            5 -> {
                receiver as NotRedeemedSurveyViewModel
                receiver.analytics.trackEvent(AnalyticsEvent.ACTION_SKIP_REWARDS_NOT_REDEEMED_SURVEY)
                (argument as () -> Any?).invoke()
            }
            6 -> {
                receiver as RedeemedSurveyViewModel
                receiver.analytics.trackEvent(AnalyticsEvent.ACTION_SKIP_REWARDS_REDEEMED_SURVEY)
                (argument as () -> Any?).invoke()
            }
            // Passes the special reward to the captured one-argument callback.
            7 -> {
                (receiver as (Any?) -> Any?).invoke(argument as SpecialReward)
            }
            else -> {
                receiver as C2CReferralDetails
                // The callback runs for every referral state except an expired reward.
                if (receiver.state != ReferralCardType.REWARD_EXPIRED) {
                    (argument as () -> Any?).invoke()
                }
            }
        }
    }

    override fun invoke(): Any {
        when (id) {
            in 0..8 -> {
                execute()
                return Unit
            }
        }

        // Any id outside 0 to 8 asks the receiver about the given class and returns the wrapped
        // result instead of Unit.
        return k_2((receiver as q_2<Any?>).b(argument as KClass<*>))
    }
}
