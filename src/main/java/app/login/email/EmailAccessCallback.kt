/*
 * Serves as one function object that the email sign-in screen reuses for several roles, with the
 * integer passed at construction choosing the branch run on every call. A navigation result hides
 * the loading view and, for a navigation target, starts the next screen with a forward or backward
 * animation, clearing the task when the target asks. A login result either shows a
 * technical-failure dialog and logs an analytics event, or shows an optional toast and goes back.
 * The continue click checks the typed email and either flags the input or shows the loading view
 * and asks the view model to check the address.
 */
package app.login.email

import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsEvent
import app.country.AlertDialogBuilder
import app.login.model.LoginResult
import app.navigation.NavigateTo
import app.navigation.NavigationResult
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailAccessActivity

/**
 * Observer and click callback for [EmailAccessActivity]; [field] selects what it handles.
 */
class EmailAccessCallback(
    val activity: EmailAccessActivity,
    /** 0 = navigation result, 1 = login result, 2 = continue click, otherwise back click. */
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
                }
            }
            1 -> {
                val loginEvent = value as LoginResult
                // Code 8 keeps the user on this screen with a dialog whose button only closes it;
                // any other code shows the optional message and goes back instead.
                if (loginEvent.code == 8) {
                    activity.hideKeyboard()
                    AlertDialogBuilder(activity).apply {
                        setTitle(R.string.login_error_reason_tech_fail_title)
                        setMessage(R.string.login_error_reason_tech_fail_body_email)
                        setPositiveButton(R.string.login_error_reason_tech_fail_button)
                        setPositiveButtonAction {}
                        show()
                    }
                    activity.viewModel.trackEvent(AnalyticsEvent.SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR, null)
                } else {
                    loginEvent.messageRes?.let {
                        Toast.makeText(activity, it.toInt(), Toast.LENGTH_SHORT).show()
                    }
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                // A missing text is not treated as an error; empty, blank or invalid input is.
                val emailError = activity.binding.emailInput.text.run {
                    if (this == null) false
                    else if (isEmpty()) true
                    else {
                        val email = this.toString().trim()
                        email.isEmpty() || email.isInvalidEmail()
                    }
                }
                if (emailError) {
                    activity.showEmailError(true)
                } else {
                    activity.binding.loadingView.visibility = View.VISIBLE
                    activity.viewModel.checkEmail(activity.binding.emailInput.text.toString().trim())
                    activity.hideKeyboard()
                }
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
