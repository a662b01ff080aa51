/*
 * Renders the demographics questions in Compose from a back stack held by an activity-scoped view
 * model, where the last entry picks which of four screen composables is shown. Each screen gets
 * two callbacks. One passes its answer to updateBackStack along with a lambda that navigates to
 * the thanks fragment. The other passes the screen itself to submitAnswer. An empty back stack at
 * view creation finishes the activity.
 */
package com.app.tgtg.activities.demographics.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.tgtg.R
import com.app.tgtg.model.remote.DemographicsScreens
import demographics.DemographicsQuestionsViewModel as CommentHandler
import app.demographics.ProfileForumSecondScreen
import app.demographics.ActivityScreenProfileForum
import app.demographics.ProfileForumFirstScreen
import app.demographics.DemographicsQuestionScreen

class DemographicsQuestionsFragment : Fragment() {
    /**
     * Scoped to the activity, so the thanks fragment gets this same instance.
     */
    val viewModel by activityViewModels<CommentHandler>()

    @Composable
    fun DemographicsScreens.showScreen(
        finishActivity: () -> Unit,
    ) {
        when (this) {
            DemographicsScreens.FIRST -> ProfileForumFirstScreen(
                {
                    viewModel.updateBackStack(it, finishActivity)
                },
                {
                    // Inside these lambdas this is the DemographicsScreens receiver, not the
                    // fragment, so submitAnswer gets the current screen, e.g.
                    // DemographicsScreens.FIRST.
                    viewModel.submitAnswer(this)
                },
            )
            DemographicsScreens.SECOND -> ProfileForumSecondScreen(
                {
                    viewModel.updateBackStack(it, finishActivity)
                },
                {
                    viewModel.submitAnswer(this)
                },
            )
            DemographicsScreens.THIRD -> ActivityScreenProfileForum(
                {
                    viewModel.updateBackStack(it, finishActivity)
                },
                {
                    viewModel.submitAnswer(this)
                },
            )
            // The fourth screen reports both an answer and a comment, so it uses the
            // three-argument updateBackStack.
            DemographicsScreens.FOURTH -> DemographicsQuestionScreen(
                { answer, comment ->
                    viewModel.updateBackStack(answer, comment, finishActivity)
                },
                {
                    viewModel.submitAnswer(this)
                },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is still returned after finish; with no entries lastOrNull gives null and
        // nothing is drawn.
        if (viewModel.backStack.isEmpty()) {
            activity?.finish()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen shown is always the last back stack entry; once the last page is
                // answered, the thanks page follows.
                viewModel.backStack.lastOrNull()?.showScreen {
                    findNavController().navigate(R.id.demographicsThanksFragment)
                }
            }
        }
    }
}
