/*
 * Runs a deferred action without arguments, chosen by kind, on a target whose type depends on that
 * kind. The kinds cover a date dialog, the demographics and rating flows, a result holder and the
 * charity order confirmation. A target of the wrong type throws ClassCastException at the cast.
 * The charity branch swaps the action buttons for a confirmation animation and may schedule a
 * delayed refresh on the activity's lifecycle scope.
 */
package app.ui.datepicker

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import app.charity.orderview.DelayedRefreshCoroutine
import app.common.ActivityTransitions
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import coroutines.MainDispatcher
import db.CoroutineLauncher
import app.coroutines.DispatcherHolder
import app.ui.components3.ParcelableBadgeAction as ResultHolder
import app.common.Dialogs
import app.order.ui3.e

class DeferredAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = target as DatePickerDialog
                dialog.show()
            }

            1 -> {
                val fragment = target as DemographicsThanksFragment
                val hostActivity = fragment.requireActivity()
                // Starts account details with the transition options from ActivityTransitions,
                // then finishes the host. The safe call skips finishing if the fragment is no
                // longer attached.
                hostActivity.startActivity(
                    Intent(hostActivity, AccountDetailsActivity::class.java),
                    ActivityTransitions.transitionOptions(hostActivity),
                )
                fragment.activity?.finish()
            }

            2 -> {
                val result = target as ResultHolder
                result.action.invoke()
            }

            3 -> {
                val activity = target as CharityOrderActivity
                activity.binding.collectLayout.actionContainer.visibility = View.GONE
                val lottieAnimationView = activity.binding.collectLayout.lottieAnimation
                lottieAnimationView.visibility = View.VISIBLE
                lottieAnimationView.setAnimation("order_collection_confirmed.json")
                // Plays only the last 40 percent of the confirmation animation, from progress 0.6
                // to 1.0.
                lottieAnimationView.setMinAndMaxProgress(0.6f, 1.0f)
                lottieAnimationView.e()
                if (activity.viewModel.shouldRefresh()) {
                    DispatcherHolder.defaultDispatcher
                    // When a refresh is needed, DelayedRefreshCoroutine is launched on
                    // MainDispatcher within the scope that Dialogs.lifecycleScope returns for the
                    // activity.
                    CoroutineLauncher.launch(
                        Dialogs.lifecycleScope(activity),
                        MainDispatcher.dispatcher,
                        null,
                        DelayedRefreshCoroutine(activity, null),
                        2,
                    )
                }
            }

            4 -> {
                val fragment = target as RatingQuestionsFragment
                val defaultValue = RatingQuestionsFragment.DEFAULT_VALUE
                // Reports a false result before finishing the host activity, so the result is set
                // first.
                fragment.finishWithResult(false)
                fragment.requireActivity().finish()
            }

            else -> {
                // The default branch expects a RatingThanksFragment and only finishes its
                // activity.
                val fragment = target as RatingThanksFragment
                fragment.requireActivity().finish()
            }
        }
    }
}
