/*
 * Sends an analytics event when a demographics question is acted on. It is invoked with a string
 * and reports TEMP_ACTION_DEMOGRAPHICS_QUESTION through the fragment's view model, with two
 * attributes.
 */
package app.demographics.ui

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent

import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens

import demographics.DemographicsQuestionsViewModel

class DemographicsAnswerTracker(
    val fragment: DemographicsQuestionsFragment,
    val screens: DemographicsScreens,
    val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        val question: String = it as String

        val viewModel: DemographicsQuestionsViewModel = fragment.viewModel
        val event: AnalyticsEvent = AnalyticsEvent.TEMP_ACTION_DEMOGRAPHICS_QUESTION

        // QUESTION takes screens.toString() and ACTION takes the string passed to invoke. Both
        // pairs are combined by Dc.b0_2.g before trackEvent.
        val pair: Pair<AnalyticsAttribute, String> = Pair(AnalyticsAttribute.QUESTION, screens.toString())
        val pairUpdated: Pair<AnalyticsAttribute, String> = Pair(AnalyticsAttribute.ACTION, question)

        viewModel.trackEvent(event, Dc.b0_2.g(pair, pairUpdated))

        return Unit
    }
}
