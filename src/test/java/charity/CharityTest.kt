package charity

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainCharityActivity
import network.ApiFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.charity
import support.settle
import support.signIn
import support.texts

/** A charity user's start, against the backend stand-in's seeded charity. */
@RunWith(RobolectricTestRunner::class)
class CharityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var server: BackendServer

    @Before
    fun signInCharity() {
        server = BackendServer().start()
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl)
        signIn(server, server.data.users().first { it.userId in server.data.charity.userIds }.email)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun charityUserStartsOnTheCharityHomeWithTheDonations() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        answerConsent(splash)
        settle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainCharityActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(MainCharityActivity::class.java, next).setup().get()
        settle()
        assertTrue((texts(home) + visibleTexts(home.window.decorView)).contains("Bread donation"))
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Accepts tracking on the consent sheet that a first start shows, as a user would. */
    private fun answerConsent(activity: FragmentActivity) {
        settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ConsentSheet") ?: return
        sheet.requireView().findViewById<View>(R.id.consentAccept).performClick()
    }
}
