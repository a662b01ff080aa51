/*
 * Handles clicks, update checks, request errors and view animations on the charity order screen.
 * The kind code fixed at construction chooses both the branch and the type the single argument is
 * cast to. Error handling maps server error codes to a toast text and decides whether to reset the
 * tracker, the swipe slider or both. Kind 7 starts a chain: its slider fade ends in
 * OrderAnimatorListener kind 6, while a separately posted CharityOrderSheetRunnable runs half a
 * second later.
 */
package app.charity.orderview

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import app.common.AnimationEndListener
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import app.error.ErrorInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.app.tgtg.activities.orderview.charity.showUpdateReadySnackbar

class OrderCallback(
    @JvmField val activity: CharityOrderActivity,
    @JvmField val kind: Int,
) : Function1<Any, Unit> {
    /**
     * value must match the kind: a View for kinds 0, 5, 6, 7 and the default, AppUpdateInfo for 1,
     * Throwable for 2, and Animation for 3 and 4. Any other type throws ClassCastException at the
     * cast.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val view = value as View
                CharityOrderActivity.sentinel
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val appUpdateInfo = value as AppUpdateInfo
                CharityOrderActivity.sentinel
                // Only install status code 11 leads to the update-ready snackbar, anchored to the
                // order root view.
                if (appUpdateInfo.installStatus() == 11) {
                    val rootView = activity.binding.orderRoot
                    activity.showUpdateReadySnackbar(0, rootView)
                }
            }

            2 -> {
                val error = value as Throwable
                CharityOrderActivity.sentinel
                // Left uninitialised because every branch below assigns it before the toast reads
                // it.
                var messageRes: Int
                if (error is ErrorInfo) {
                    val errorCode =
                        (error as ErrorInfo)
                            .code
                    // Example: code CANCEL_FAILED_ALREADY_CANCELLED resets the tracker, leaves the
                    // slider where it is and shows cancel_error_already_cancelled.
                    // ORDER_NOT_REDEEMABLE does the reverse, resetting only the slider.
                    if (errorCode != null) {
                        when (errorCode) {
                            "ORDER_NOT_REDEEMABLE" -> {
                                activity.binding.collectLayout.swipeSlider.progress = 0
                                messageRes = R.string.error_message
                            }

                            "CANCEL_FAILED_ALREADY_REDEEMED" -> {
                                activity.tracker.reset()
                                messageRes = R.string.cancel_error_already_redeemed
                            }

                            "CANCEL_FAILED_ALREADY_CANCELLED" -> {
                                activity.tracker.reset()
                                messageRes = R.string.cancel_error_already_cancelled
                            }

                            "CANCEL_FAILED_DEADLINE_EXCEEDED" -> {
                                activity.tracker.reset()
                                messageRes = R.string.cancel_error_deadline_exceeded
                            }

                            else -> {
                                // Unknown codes, a null code and throwables that are not ErrorInfo
                                // all get the full reset of tracker and slider plus the generic
                                // error_message.
                                activity.tracker.reset()
                                activity.binding.collectLayout.swipeSlider.progress = 0
                                messageRes = R.string.error_message
                            }
                        }
                    } else {
                        activity.tracker.reset()
                        activity.binding.collectLayout.swipeSlider.progress = 0
                        messageRes = R.string.error_message
                    }
                } else {
                    activity.tracker.reset()
                    activity.binding.collectLayout.swipeSlider.progress = 0
                    messageRes = R.string.error_message
                }
                // A long toast is shown for every error, whichever branch chose the text.
                Toast
                    .makeText(activity, activity.getString(messageRes), Toast.LENGTH_LONG)
                    .show()
            }

            3 -> {
                val animation = value as Animation
                CharityOrderActivity.sentinel
                activity.binding.collectLayout.expandedContent.visibility = View.VISIBLE
            }

            4 -> {
                val animation = value as Animation
                CharityOrderActivity.sentinel
                val height =
                    activity.binding.collectLayout.expandedContent
                        .height
            }

            5 -> {
                val view = value as View
                CharityOrderActivity.sentinel
                // Kind 5 and the default branch behave alike: without edit permission the section
                // is hidden, otherwise the edit-name dialog opens.
                if (!activity.viewModel.canEdit()) {
                    activity.hideSection()
                    return
                } else {
                    activity.showEditNameDialog()
                }
            }

            6 -> {
                val view = value as View
                CharityOrderActivity.sentinel
                activity.collapseSheet()
                val orderModel = activity.viewModel
                // Collapsing always happens; the Compose content is rebuilt only when the view
                // model reports a refresh is needed.
                if (orderModel.shouldRefresh()) {
                    activity.setupComposeContent()
                }
            }

            7 -> {
                val view = value as View
                CharityOrderActivity.sentinel
                // Hint and slider fade together over 250 ms, but only the slider's end triggers
                // the sheet peek animation.
                activity.binding.collectLayout.swipeHint.animate().alpha(0.0f).setDuration(250L).start()
                activity.binding.collectLayout.swipeSlider
                    .animate()
                    .alpha(0.0f)
                    .setDuration(250L)
                    .setListener(
                        AnimationEndListener(null, null).apply {
                            onEnd = OrderAnimatorListener(activity = activity, kind = 6)
                        },
                    ).start()
                // The delay counts from now rather than from the fade's end, so mode 4 runs about
                // 250 ms after the 250 ms fades finish.
                Handler(Looper.getMainLooper()).postDelayed(CharityOrderSheetRunnable(activity = activity, mode = 4), 500L)
            }

            else -> {
                val view = value as View
                CollectionCountdownTimer.UNSET
                CharityOrderActivity.sentinel
                if (!activity.viewModel.canEdit()) {
                    activity.hideSection()
                    return
                } else {
                    activity.showEditNameDialog()
                }
            }
        }
    }
}
