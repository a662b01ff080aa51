package charity

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.children
import app.common.ui.AppConstants2
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.main.MainCharityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.PaymentProviderStandIn
import server.charity
import java.time.Duration
import support.WithStandIn
import support.click
import support.descriptions
import support.settle
import support.startMain
import support.tap
import support.texts

/** The charity side, signed in as the seeded charity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CharityTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    override fun signedInUser() = server.data.users().first { it.userId in server.data.charity.userIds }

    @After
    fun refuseAgain() {
        PaymentProviderStandIn.authorise = { _, _ -> false }
    }

    @Test
    fun charityUserStartsOnTheCharityHomeWithTheDonations() {
        val home = startMain(MainCharityActivity::class.java)
        // The donations splash plays first: the growing blob, then the charity bag; then it leaves.
        // Its pauses run in real time, so the screen is looked at in small steps till it has gone.
        assertTrue(descriptions(home).contains("DonationsBlob"))
        var bagShown = false
        repeat(400) {
            if ("DonationsBlob" in descriptions(home)) {
                bagShown = bagShown || "CharityBag" in descriptions(home)
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertTrue(bagShown && "DonationsBlob" !in descriptions(home))
        assertTrue(texts(home).contains("Bread donation"))
        // The home is headed by the seeded week's pickup schedule once it has loaded.
        repeat(8) { if ("Corner Bakery" !in texts(home)) settle() }
        assertTrue(texts(home).toString(), texts(home).contains("Corner Bakery"))
    }

    @Test
    fun donationItemOpensAndIsPassedOn() {
        val donation = openDonation()
        click(donation, app.getString(R.string.donation_pass_on))
        assertEquals(listOf("5001"), server.data.charity.passedOn)
        // The screen closes: it finishes, or as the task's root opens the main screen.
        assertTrue(donation.isFinishing || shadowOf(app).nextStartedActivity != null)
    }

    @Test
    fun donationIsReservedThroughTheCheckout() {
        PaymentProviderStandIn.authorise = { _, _ -> true }
        val donation = openDonation()
        click(donation, "Donate")
        val sheet = donation.supportFragmentManager.findFragmentByTag("CHECKOUT") as AppConstants2
        // The sheet checks the charity's own method (not the card listed first, nor the fake door).
        val methods = (sheet.payButton.parent as android.view.ViewGroup).children.filterIsInstance<android.widget.RadioGroup>().single()
        val chosen = methods.findViewById<android.widget.RadioButton>(methods.checkedRadioButtonId).tag as PaymentMethods
        assertEquals(PaymentProvider.CHARITY to null, chosen.paymentProvider to chosen.paymentType)
        sheet.payButton.performClick()
        settle()
        val order = server.data.charity.reservations.single()
        assertEquals("5001" to "ACTIVE", order.itemId to order.state)
        assertEquals(0, server.data.charity.available("5001"))
    }

    @Test
    fun donationWhoseItemCannotBeFetchedSaysSo() {
        val home = startMain(MainCharityActivity::class.java)
        repeat(8) { if ("See donation" !in texts(home)) settle() }
        tap(home.window.decorView, "See donation")
        // The item's request gets no answer: the connection is dropped.
        server.beforeAnswer = { if (it.startsWith("/api/item/")) throw java.io.IOException("dropped") }
        val donation = Robolectric.buildActivity(DonationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        repeat(8) { if (app.getString(R.string.error_generic) !in texts(donation)) settle() }
        assertTrue(texts(donation).toString(), texts(donation).contains(app.getString(R.string.error_generic)))
    }

    /** Opens the seeded donation from its row on the charity home. */
    private fun openDonation(): DonationActivity {
        val home = startMain(MainCharityActivity::class.java)
        repeat(8) { if ("See donation" !in texts(home)) settle() }
        tap(home.window.decorView, "See donation")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DonationActivity::class.java.name, intent.component?.className)
        val donation = Robolectric.buildActivity(DonationActivity::class.java, intent).setup().get()
        // The item comes from the stand-in over HTTP: wait for it a few seconds at most.
        repeat(8) { if ("Bread donation" !in texts(donation)) settle() }
        assertTrue(texts(donation).toString(), texts(donation).contains("Bread donation"))
        return donation
    }
}
