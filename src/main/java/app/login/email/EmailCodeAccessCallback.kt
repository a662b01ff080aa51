/*
 * Serves as one function object that the emailed-code screen reuses for several roles, chosen by
 * the integer passed at construction. A navigation result hides the loading view and, for a
 * navigation target, starts the next screen with a forward or backward animation, then either
 * clears the task or finishes this screen as the target asks. A code result of 2 counts a failed
 * attempt on the activity's counter and shows either the inline error or a max-attempts dialog,
 * while 9 shows an optional toast. The help click builds a sized popup naming the user's email,
 * and the remaining clicks clear the code or go back.
 */
package app.login.email

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.country.AlertDialogBuilder
import app.country.HelpPopupView
import app.login.model.LoginResult
import app.navigation.NavigateTo
import app.navigation.NavigationResult
import app.ui.compose.UiActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

/**
 * Observer and click callback for [EmailCodeAccessActivity]; [field] selects what it handles.
 */
class EmailCodeAccessCallback(
    val activity: EmailCodeAccessActivity,
    /** 0 = navigation result, 1 = code result, 2 = help click, 3 = clear code click, otherwise back click. */
    val field: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (field) {
            0 -> {
                val event = value as NavigationResult
                activity.binding.loadingView.visibility = View.GONE
                (event as? NavigateTo)?.let { ev ->
                    activity.startActivity(
                        ev.intent(activity),
                        if (ev.forward) activity.transition(R.anim.activity_open_enter, R.anim.activity_open_exit)
                        else activity.transition(R.anim.activity_close_enter, R.anim.activity_close_exit),
                    )
                    if (ev.clearTask) activity.finishAffinity()
                    else if (ev.finishActivity) activity.finish()
                }
            }
            1 -> {
                val resultEvent = value as LoginResult
                // Only codes 2 and 9 are handled; for any other code this branch changes nothing,
                // so the loading view stays as it is.
                when (resultEvent.code) {
                    2 -> {
                        // The post-increment test below compares the count before this failure:
                        // counts 0, 1 and 2 show the inline error, and from 3 on each failure
                        // opens the dialog instead, while the counter keeps rising either way.
                        activity.binding.loadingView.visibility = View.GONE
                        // Show the inline error for the first attempts, then the max-attempts dialog.
                        if (activity.failedAttempts++ < 3) {
                            activity.binding.errorText.visibility = View.VISIBLE
                            activity.binding.errorIcon.visibility = View.VISIBLE
                            activity.binding.codeInput.background = activity.getDrawable(R.drawable.text_input_error_red_frame_corners)
                        } else {
                            activity.hideKeyboard()
                            AlertDialogBuilder(activity).apply {
                                setTitle(R.string.login_error_enter_code_max_attempts_title)
                                setMessage(R.string.login_error_enter_code_max_attempts_subtitle)
                                setPositiveButton(R.string.login_error_enter_code_max_attempts_button)
                                setPositiveButtonAction {}
                                show()
                            }
                            activity.viewModel.trackEvent(AnalyticsEvent.SCREEN_LOGIN_CODE_ATTEMPT_ERROR, null)
                        }
                    }
                    9 -> {
                        activity.binding.loadingView.visibility = View.GONE
                        resultEvent.messageRes?.let {
                            Toast.makeText(activity, it.toInt(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            2 -> {
                // While the view model holds no email, the help click shows no popup.
                activity.viewModel.email?.let { email ->
                    HelpPopupView(activity).apply {
                        val point = Point()
                        activity.windowManager.defaultDisplay.getSize(point)
                        // The width is the screen width less 64.dp, capped at 400.dp: if point.x
                        // is 1080 and 64.dp and 400.dp are 168 and 1050, the popup gets 912; on a
                        // screen wide enough that the difference passes 1050, the cap wins.
                        val width: Int = point.x - 64.dp
                        val defaultWidth: Int = 400.dp
                        val window = PopupWindow(this, if (width > defaultWidth) defaultWidth else width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            animationStyle = R.anim.popup_animation
                            showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)
                            isFocusable = true
                        }
                        val height = point.y - 64.dp
                        // The layout is inflated into this view after the window is already
                        // showing, and the height limit and fitPopup below are applied to it only
                        // afterwards.
                        View.inflate(context, R.layout.view_help_popup, this)
                        popupHeight = height
                        findViewById<TextView?>(R.id.helpSubHeader)?.text = resources.getString(R.string.help_active_email_sub_header).format(email)
                        findViewById<View>(R.id.closeButton).onClick(UiActionHandler(13, window, activity))
                        findViewById<View>(R.id.helpOkButton).onClick(PopupDismissCallback(window, 0))
                        window.fitPopup()
                    }
                }
            }
            3 -> {
                activity.binding.codeInput.setText("")
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
