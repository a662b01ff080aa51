/*
 * Handles the two clicks of a DynamicPricingCardView, chosen by action. 0 dismisses the card, and
 * any other value opens the help centre on the card's help topic.
 */
package app.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsEvent
import app.common.ActivityTransitions
import app.helpdesk.HelpArguments
import app.helpdesk.HelpCategory
import settings.AppSettings2 as AppSettings
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity

class DiscoverCardClickListener(
    val card: DynamicPricingCardView,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Reads the lateinit discoverRow, which setDiscoverRow sets before it attaches
                // these listeners.
                card.notifyCardDismissed?.let { it(card.discoverRow) }

                val editor = AppSettings.usersettings.edit()
                // The key starts with the current user's id, so the flag is stored per user. apply
                // writes it asynchronously.
                val key = "${AppSettings.currentUserId}dpCardShown"

                editor.putBoolean(key, true).apply()
                card.eventTrackingManager.track(AnalyticsEvent.TEMP_ACTION_DISCOVER_DISMISSED)
            }

            else -> {
                card.helpDeskConstant.let {
                    val arguments = HelpArguments(
                        R.string.faq_how_works_question,
                        HelpCategory.FAQ,
                        arrayListOf(it.helpTopic()),
                        null
                    )
                    card.context.apply {
                        val intent = Intent(this, HelpCenterActivity::class.java).apply {
                            putExtra("redirectToAnswer", arguments)
                        }
                        // Transition options need an Activity, so any other context starts the
                        // help centre without them.
                        if (this is Activity) {
                            startActivity(intent, ActivityTransitions.makeOptions(this))
                        } else {
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
