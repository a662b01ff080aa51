/*
 * Drives a signed-in purchase from the item page through the checkout sheet against the test
 * server, whose payment answer comes from the swappable PaymentProviderStandIn.authorise lambda.
 * Each test sets that lambda first, opens the item through its shared link, and buyTwo taps
 * Reserve, raises the quantity to two and pays. The lambda's side effects land in payments and
 * stockWhilePaying for the later asserts. refuseAgain puts the lambda back after every test
 * because it is shared static state. The after-purchase test then walks the post-purchase screen,
 * answering its permission requests through answer.
 */
package checkout

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import W7.SharingButtonTag
import app.common.ui.AppConstants2
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendData
import server.PaymentProviderStandIn
import server.profileData
import support.WithStandIn
import support.followLink
import support.settle

/** Checkout from the item screen against the backend stand-in, with the payment provider's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so signedInUser() runs again on each read rather than being captured once.
     */
    private val user get() = signedInUser()
    /**
     * One (order id, amount) pair per authorise call; the tests read it with single(), which fails
     * unless exactly one payment was attempted.
     */
    private val payments = mutableListOf<Pair<String, Int>>()
    /**
     * Stays at -1 unless the authorise lambda ran, so a -1 in an assert means the provider was
     * never asked.
     */
    private var stockWhilePaying = -1

    // A user with no phone number saved.
    override fun signedInUser(): BackendData.User = server.data.users()[1]

    /**
     * Without this reset, a test that allowed payment would leave later tests in this class paying
     * too.
     */
    @After
    fun refuseAgain() {
        PaymentProviderStandIn.authorise = { _, _ -> false }
    }

    @Test
    fun declinedPaymentAbortsTheOrderAndGivesTheBagsBack() {
        // Records the order and amount, snapshots the item's stock at the moment of authorising,
        // then declines.
        PaymentProviderStandIn.authorise = { orderId, amount -> payments += orderId to amount; stockWhilePaying = stock("3001"); false }
        val screen = buyTwo(openItemLink("3001"))
        // Traced numbers: stock is 3 after the abort and 1 while paying, so the two bags were held
        // during payment and released again when the order was aborted.
        assertEquals(7800, payments.single().second)
        assertEquals(1, stockWhilePaying)
        assertEquals("ABORTED", server.data.orders.order(user.userId, payments.single().first)!!.state)
        assertEquals(3, stock("3001"))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.getString(R.string.checkout_payment_failed_message), message)
        // A declined payment starts no post-purchase screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(true, screen.binding.btnPositive.isEnabled)
    }

    @Test
    fun paidOrderRunsTheAfterPurchaseStepsToTheEnd() {
        // Only the order id is needed here; the amount is recorded as 0 and not checked.
        PaymentProviderStandIn.authorise = { orderId, _ -> payments += orderId to 0; true }
        // The phone has notifications switched off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        buyTwo(openItemLink("3001"))
        assertEquals("ACTIVE", server.data.orders.order(user.userId, payments.single().first)!!.state)
        // Three in stock minus the two bought leaves 1, and unlike the declined case nothing is
        // given back.
        assertEquals(1, stock("3001"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PostPurchaseActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("QUANTITY", 0))
        // The success page shows; its share sends the item's link, and its done button leads on to the steps.
        val steps = Robolectric.buildActivity(PostPurchaseActivity::class.java, next).setup().get()
        settle()
        assertTrue(app.getString(R.string.post_purchase_success_title) in support.texts(steps))
        steps.window.decorView.findViewWithTag<Button>(SharingButtonTag.GENERIC)!!.performClick()
        settle()
        // The share goes through a chooser, and Intent.createChooser puts the real intent in
        // EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://share.shop.example/item/3001/", share.getStringExtra(Intent.EXTRA_TEXT))
        steps.findViewById<Button>(R.id.closeButton).performClick()
        settle()
        // The user has an email, so the reminder step comes first: notifications refused, calendar reminders allowed.
        assertEquals(R.id.addReminderFragment, steps.navController.currentDestination?.id)
        support.click(steps, app.getString(R.string.reminder_save))
        // The first save asks for the permission needed by notifications; refusing it leads the
        // next save to ask for the calendar permissions instead.
        answer(steps, allow = false)
        support.click(steps, app.getString(R.string.reminder_save))
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), shadowOf(steps).lastRequestedPermission.requestedPermissions.toList())
        answer(steps, allow = true)
        support.click(steps, app.getString(R.string.continue_button))
        // The phone step refuses a number that is no valid international one and saves a valid one on the user.
        assertEquals(R.id.addPhoneFragment, steps.navController.currentDestination?.id)
        // A 16-digit number fails validation: the screen stays on the phone step and shows
        // invalid_phone.
        support.type(steps, 1, "1234567890123456")
        support.click(steps, app.getString(R.string.save))
        assertEquals(R.id.addPhoneFragment, steps.navController.currentDestination?.id)
        assertTrue(app.getString(R.string.invalid_phone) in support.texts(steps))
        support.type(steps, 1, "61234567")
        support.click(steps, app.getString(R.string.save))
        val profile = server.data.profileData.profiles.getValue(user.userId)
        // The country code "+44" is never typed, so this checks the code the phone step supplies
        // itself along with the typed number.
        assertEquals("61234567" to "+44", profile.getValue("phone_number").jsonPrimitive.content to profile.getValue("phone_country_code").jsonPrimitive.content)
        // The steps end on the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(steps.isFinishing)
    }

    @Test
    fun paymentAnsweredAfterTheScreenIsRecreatedStillPaysTheOrder() {
        PaymentProviderStandIn.authorise = { orderId, _ -> payments += orderId to 0; true }
        // The payment's answer is held back until the screen has been recreated (turned), then let through.
        val held = java.util.concurrent.CountDownLatch(1)
        // The hook runs before the server answers each request; await blocks only the pay answer
        // until countDown, or at most 20 seconds.
        server.beforeAnswer = { if (it.endsWith("/pay")) held.await(20, java.util.concurrent.TimeUnit.SECONDS) }
        // The controller is kept, not just its activity, so the screen can be recreated while the
        // pay answer is still held back.
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, followLink("https://share.app.example/item/3001")).setup()
        buyTwo(item.get())
        item.recreate()
        held.countDown()
        settle()
        // The post-purchase screen is started by the recreated screen once the held answer
        // arrives, so the pending payment survived the recreation.
        assertEquals(PostPurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals("ACTIVE", server.data.orders.order(user.userId, payments.single().first)!!.state)
    }

    @Test
    fun parcelCheckoutSheetStaysWhenTheScreenIsRecreated() {
        val details = support.screen<ManufacturerItemDetailsActivity>(followLink("https://share.app.example/item/3201/delivery")).setup()
        settle()
        details.get().binding.btnPositiveMnu.performClick()
        settle()
        details.recreate()
        settle()
        // Found by tag after recreate, so the fragment manager restored the sheet rather than it
        // being opened again; !! fails if it was lost.
        val sheet = details.get().supportFragmentManager.findFragmentByTag("CHECKOUT")!!
        assertTrue(support.texts(sheet.requireView()).toString(), app.getString(R.string.checkout_unavailable, "Coffee parcel") in support.texts(sheet.requireView()))
    }

    /** Answers the screen's last permission request as its user would: allowing or refusing all it asked for. */
    private fun answer(screen: PostPurchaseActivity, allow: Boolean) {
        // The permissions the screen asked for last, which is what each answer replies to.
        val asked = shadowOf(screen).lastRequestedPermission.requestedPermissions
        // Grants or denies at app level too, so a later permission check by the screen agrees with
        // the result delivered below.
        if (allow) shadowOf(app).grantPermissions(*asked) else shadowOf(app).denyPermissions(*asked)
        val answer = IntArray(asked.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Delivers the result the system's permission dialog would, using the extras that the
        // androidx RequestMultiplePermissions contract reads, with one result per permission
        // asked.
        shadowOf(screen).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer))
        settle()
    }

    /** The item page that the item's shared link opens through the app's start. */
    private fun openItemLink(itemId: String): ItemViewActivity =
        Robolectric.buildActivity(ItemViewActivity::class.java, followLink("https://share.app.example/item/$itemId")).setup().get()

    /** Taps Reserve on the item page, raises the quantity to two and pays with the first method. */
    private fun buyTwo(screen: ItemViewActivity): ItemViewActivity {
        // Lets the item load first, since Reserve acts on the loaded item.
        settle()
        screen.binding.btnPositive.performClick()
        settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as AppConstants2
        // single() fails unless the sheet shows exactly one view whose text is "+".
        val plus = ArrayList<android.view.View>().also { sheet.requireView().findViewsWithText(it, "+", android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        plus.performClick()
        // Pays with whatever method the sheet has checked by default.
        sheet.payButton.performClick()
        settle()
        return screen
    }

    /**
     * getValue throws for an unknown id, and toString().toInt() needs the stored value to print as
     * bare digits.
     */
    private fun stock(itemId: String) = server.data.items.getValue(itemId)["items_available"].toString().toInt()
}
