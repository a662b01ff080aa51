/*
 * Walks the sign-in screens from the splash with a signed-out user. follow settles, checks that
 * the next started intent targets the expected class, and builds that activity, so each step must
 * be called in the order the app opens screens. Consent is answered on every splash screen before
 * moving on. Emails and the expected codes come from server.data, and the session test uses signIn
 * and endSession so that the server refuses the stored token.
 */
package login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refresh.RefreshItemCoroutine
import support.WithStandIn
import support.answerConsent
import support.settle
import support.signIn

/** The start and email sign-in, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : WithStandIn(signIn = false) {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun coldStartSignedOutEndsOnLoginWithItsChoices() {
        answerConsent(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val login = follow(LoginActivity::class.java)
        listOf(login.binding.btnEmail, login.binding.btnGoogle, login.binding.btnFacebook).forEach {
            assertEquals(View.VISIBLE, it.visibility)
        }
    }

    @Test
    fun emailSignInEndsOnMainScreen() {
        val codeScreen = codeScreenFor(server.data.users().first().email)
        // Typing the right code is enough to move on; no button is pressed before following to the
        // splash.
        codeScreen.binding.codeInput.setText(server.data.codeFor(server.data.users().first().email))
        answerConsent(follow(SplashActivity::class.java))
        follow(MainActivity::class.java)
    }

    @Test
    fun unknownEmailSignsUpThroughTheTerms() {
        val emailScreen = emailScreen()
        // An email with no account leads to the terms screen rather than the code screen. Checking
        // privacy and signing up creates that user on the server.
        emailScreen.binding.emailInput.setText("new@example.com")
        emailScreen.binding.btnContinue.performClick()
        val terms = follow(TermsAccessActivity::class.java)
        terms.findViewById<CheckBox>(R.id.privacyCheck).performClick()
        terms.findViewById<View>(R.id.btnSignup).performClick()
        answerConsent(follow(SplashActivity::class.java))
        follow(MainActivity::class.java)
        assertTrue(server.data.users().any { it.email == "new@example.com" })
    }

    @Test
    fun wrongCodeIsRefused() {
        val email = server.data.users().first().email
        val codeScreen = codeScreenFor(email)
        // Takes whichever of the two six-digit codes differs from the real one, so the code sent
        // is always wrong.
        val wrong = if (server.data.codeFor(email) == "000000") "111111" else "000000"
        codeScreen.binding.codeInput.setText(wrong)
        settle()
        assertEquals(View.VISIBLE, codeScreen.binding.errorText.visibility)
        // No screen may have been started; the error text is the only outcome.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun refusedSessionGoesBackToLogin() {
        // Signed in, then the backend ends the session, as when it expires.
        signIn(server, server.data.users().first().email)
        // The app's stored access token is read through RefreshItemCoroutine and ended on the
        // server, so the splash's next request is refused.
        server.data.endSession(RefreshItemCoroutine(app).accessToken!!)
        answerConsent(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        settle()
        // Drains every started intent, since the login intent with the unauthorized flag need not
        // be the first one.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component?.className == LoginActivity::class.java.name && it.getBooleanExtra("unauthorized", false) })
    }

    private fun codeScreenFor(email: String): EmailCodeAccessActivity {
        val emailScreen = emailScreen()
        emailScreen.binding.emailInput.setText(email)
        emailScreen.binding.btnContinue.performClick()
        return follow(EmailCodeAccessActivity::class.java)
    }

    /** The email screen from the launcher: the splash leads a signed-out user to the login screen, whose email button opens it. */
    private fun emailScreen(): EmailAccessActivity {
        answerConsent(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        follow(LoginActivity::class.java).binding.btnEmail.performClick()
        return follow(EmailAccessActivity::class.java)
    }

    /** Settles, then starts the activity that was opened last, which must be [type]. */
    private fun <T : Activity> follow(type: Class<T>): T {
        settle()
        // checkNotNull names the expected screen in its message when nothing was started.
        val next: Intent = checkNotNull(shadowOf(app).nextStartedActivity) { "nothing was opened; expected ${type.simpleName}" }
        assertEquals(type.name, next.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }
}
