package checkout

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.common.ui.AppConstants2
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.ItemId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.PaymentProviderStandIn
import server.confirmationEmails
import server.profileData
import support.WithStandIn
import support.settle

/** Checkout from the item screen against the backend stand-in, with the payment provider's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val user get() = server.data.users().first()
    private val payments = mutableListOf<Pair<String, Int>>()
    private var stockWhilePaying = -1

    @After
    fun refuseAgain() {
        PaymentProviderStandIn.authorise = { _, _ -> false }
    }

    @Test
    fun declinedPaymentAbortsTheOrderAndGivesTheBagsBack() {
        PaymentProviderStandIn.authorise = { orderId, amount -> payments += orderId to amount; stockWhilePaying = stock("3001"); false }
        val screen = buyTwo("3001")
        assertEquals(7800, payments.single().second)
        assertEquals(1, stockWhilePaying)
        assertEquals("ABORTED", server.data.orders.order(user.userId, payments.single().first)!!.state)
        assertEquals(3, stock("3001"))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(app.getString(R.string.checkout_payment_failed_message), message)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(true, screen.binding.btnPositive.isEnabled)
    }

    @Test
    fun paidOrderOpensTheAfterPurchaseSteps() {
        PaymentProviderStandIn.authorise = { orderId, _ -> payments += orderId to 0; true }
        buyTwo("3001")
        assertEquals("ACTIVE", server.data.orders.order(user.userId, payments.single().first)!!.state)
        assertEquals(1, stock("3001"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PostPurchaseActivity::class.java.name, next.component?.className)
        assertEquals(2, next.getIntExtra("QUANTITY", 0))
        // The success page shows; its done button leads on to the steps.
        val steps = Robolectric.buildActivity(PostPurchaseActivity::class.java, next).setup().get()
        settle()
        val title = ArrayList<android.view.View>().also { steps.window.decorView.findViewsWithText(it, app.getString(R.string.post_purchase_success_title), android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, title.size)
        steps.findViewById<Button>(R.id.closeButton).performClick()
        settle()
        assertNotEquals(R.id.orderConfirmedFragment, steps.navController.currentDestination?.id)
        // The email step sends the order's confirmation to the address typed.
        steps.navController.navigate(R.id.addEmailFragment)
        settle()
        support.type(steps, 0, "ann.other@example.com")
        support.click(steps, app.getString(R.string.save))
        assertEquals("ann.other@example.com", server.data.confirmationEmails[payments.single().first])
        // The phone step refuses a number that is no valid international one and saves a valid one on the user.
        runBlocking { (app as MainApplication).singletonComponent.userRepositoryProvider.get().refreshUser() }
        steps.navController.navigate(R.id.addPhoneFragment)
        settle()
        support.type(steps, 1, "1234567890123456")
        support.click(steps, app.getString(R.string.save))
        assertEquals(R.id.addPhoneFragment, steps.navController.currentDestination?.id)
        assertTrue(app.getString(R.string.invalid_phone) in support.texts(steps))
        support.type(steps, 1, "61234567")
        support.click(steps, app.getString(R.string.save))
        val profile = server.data.profileData.profiles.getValue(user.userId)
        assertEquals("61234567" to "+45", profile.getValue("phone_number").jsonPrimitive.content to profile.getValue("phone_country_code").jsonPrimitive.content)
    }

    /** Opens the item, taps Reserve, raises the quantity to two and pays with the first method. */
    private fun buyTwo(itemId: String): ItemViewActivity {
        val intent = Intent(app, ItemViewActivity::class.java).putExtra("item_id", ItemId(itemId) as Parcelable)
        val screen = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().get()
        settle()
        screen.binding.btnPositive.performClick()
        settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as AppConstants2
        val plus = ArrayList<android.view.View>().also { sheet.requireView().findViewsWithText(it, "+", android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        plus.performClick()
        sheet.payButton.performClick()
        settle()
        return screen
    }

    private fun stock(itemId: String) = server.data.items.getValue(itemId)["items_available"].toString().toInt()
}
