package charity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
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
import support.click
import support.settle
import support.signIn
import support.texts

/** A donation item opened as the start and the discover row open it, signed in as the seeded charity. */
@RunWith(RobolectricTestRunner::class)
class DonationTest {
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
    fun donationItemOpensAndIsPassedOn() {
        val intent = Intent(app, DonationActivity::class.java).putExtra("itemId", "5001")
        val donation = Robolectric.buildActivity(DonationActivity::class.java, intent).setup().get()
        // The item comes from the stand-in over HTTP: wait for it a few seconds at most.
        repeat(8) { if ("Bread donation" !in texts(donation)) settle() }
        assertTrue(texts(donation).toString(), texts(donation).contains("Bread donation"))
        click(donation, app.getString(R.string.donation_pass_on))
        assertEquals(listOf("5001"), server.data.charity.passedOn)
        // The screen closes: it finishes, or as the task's root opens the main screen.
        assertTrue(donation.isFinishing || shadowOf(app).nextStartedActivity != null)
    }
}
