package support

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityLauncher
import app.discover.DiscoverCardClickListener
import app.discover.DynamicPricingCardView
import com.app.tgtg.R
import com.app.tgtg.activities.charity.help.DonationContactUsActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.support

/** The help centre and the contact form, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SupportTest : WithStandIn(signIn = true) {
    /**
     * Used to resolve string resources and to read which activities were started on the
     * application's shadow.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun helpCenterGoesFromATopicToItsAnswer() {
        // Nothing in the app opens the topic list (ActivityLauncher.open's only caller, NavigationActionHandler kind 23, is made by nothing).
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent that open starts is taken from the application's queue and built as
        // HelpCenterActivity; settle lets the topic list load before its texts are read.
        ActivityLauncher.open(home)
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        assertTrue(texts(help).contains(app.getString(R.string.help_center_order_help)))
        // click settles after the tap, so the answer's text is already on screen when it is
        // checked.
        click(help, app.getString(R.string.faq_how_works_question))
        assertTrue(texts(help).contains(app.getString(R.string.help_answer_how_it_works)))
    }

    @Test
    fun eachStarterOpensItsHelpPage() {
        // Discover's dynamic-pricing card links to the answer on its topic; nothing in the app makes its row, so the card is built here.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = DynamicPricingCardView(home)
        // onClick starts the help page from home, so the intent is read from home's shadow rather
        // than the application's.
        DiscoverCardClickListener(card, 1).onClick(card)
        val answer = Robolectric.buildActivity(HelpCenterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        // The list of texts on screen is the assertion's message, so a failure shows what the page
        // did show.
        assertTrue(texts(answer).toString(), texts(answer).contains(app.getString(R.string.help_answer_how_it_works)))

        // An order's help, on the invitation its link opens, opens on the questions about orders.
        val order = screen<SurpriseBagOrderActivity>(followLink("https://share.app.example/order/5001")).setup().get().also { settle() }
        // The share tap's intent wraps the shared one in EXTRA_INTENT, whose EXTRA_TEXT holds the
        // invitation link that is opened next.
        val shared = lastStarted { click(order, "Ask a friend to collect") }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val invitation = screen<SurpriseBagOrderActivity>(followLink(shared.getStringExtra(Intent.EXTRA_TEXT)!!)).setup().get().also { settle() }
        val questions = screen<HelpCenterActivity>(lastStarted { click(invitation, app.getString(R.string.orders_invitation_help)) }).setup().get()
        settle()
        assertTrue(texts(questions).toString(), texts(questions).contains(app.getString(R.string.help_topic_order_pickup)))

        // Manage account's join row opens the answer on joining.
        val join = screen<HelpCenterActivity>(fromManageAccount(app.getString(R.string.help_center_join))).setup().get()
        settle()
        assertTrue(texts(join).toString(), texts(join).contains(app.getString(R.string.help_answer_join_tgtg)))
    }

    @Test
    fun complaintAboutAPaidOrderOpensTheRefundPageWhoseChoiceReachesTheStandIn() {
        // The complaint link for order 5001 opens the contact form, which is filled and submitted
        // directly through its binding.
        val form = screen<ContactUsActivity>(followLink("https://share.app.example/order/5001/complaint")).setup().get()
        form.binding.messageInput.setText("The bags were missing.")
        form.binding.submitButton.performClick()
        settle()
        // The stand-in offers the price of order 5001 (two bakery bags).
        val started = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(AutoRefundActivity::class.java.name, started.component?.className)
        val refund = Robolectric.buildActivity(AutoRefundActivity::class.java, started).setup().get()
        val offer = "Sorry about your Bakery bag: we can refund 78.00 DKK."
        assertEquals(offer, refund.findViewById<android.widget.TextView>(R.id.autoRefundMessage).text.toString())
        refund.findViewById<View>(R.id.autoRefundConfirm).performClick()
        settle()
        // Two requests, in order: the complaint itself ("consumer"), then the refund choice made
        // on the refund page.
        assertEquals(listOf("consumer", "refund_choice"), server.data.support.requests.map { (it["kind"] as JsonPrimitive).content })
        // The choice names the offer it accepts.
        assertEquals(JsonPrimitive(offer), server.data.support.requests.last()["refund_offer"])
        // The refund page's result is the contact form's.
        shadowOf(form).receiveResult(started, shadowOf(refund).resultCode, null)
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun supportRequestReachesTheStandInAndAnEmptyOneIsRefused() {
        val form = screen<ContactUsActivity>(followLink("https://share.app.example/order/7001/complaint")).setup().get()

        form.binding.submitButton.performClick()
        settle()
        assertEquals(View.VISIBLE, form.binding.errorText.visibility)
        assertTrue(server.data.support.requests.isEmpty())

        // A picture picked from the device is uploaded with the request.
        val picture = android.net.Uri.parse("content://pictures/1")
        // The content Uri is given three bytes to read; the add button starts a picker for a
        // result, and that Uri is returned as the pick.
        shadowOf(app.contentResolver).registerInputStream(picture, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        form.binding.addButton.performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        form.binding.messageInput.setText("The bag was missing.")
        form.binding.submitButton.performClick()
        settle()
        // single also proves that the refused empty submission left no request behind.
        val request = server.data.support.requests.single()
        assertEquals(JsonPrimitive("The bag was missing."), request["message"])
        assertEquals(JsonPrimitive("7001"), request["order_id"])
        assertEquals(listOf("picture-1"), (request["file_ids"] as JsonArray).map { (it as JsonPrimitive).content })
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun charityMessageIsSentOnlyWithANameAndAMessage() {
        // Nothing in the app opens the charity contact form (its starter, ActionDispatcher kind 2, is made by nothing).
        val intent = Intent(app, DonationContactUsActivity::class.java).putExtra("order_id", null as String?)
        val form = Robolectric.buildActivity(DonationContactUsActivity::class.java, intent).setup().get()
        settle()
        val send = app.getString(R.string.contact_send)
        // Send stays disabled with only a name typed; type's index counts the fields that accept
        // text, in node order.
        assertTrue(isDisabled(form, send))
        type(form, 0, "Dana")
        assertTrue(isDisabled(form, send))
        type(form, 1, "The driver came late.")
        click(form, send)
        val request = server.data.support.requests.single()
        assertEquals(JsonPrimitive("charity"), request["kind"])
        assertEquals(JsonPrimitive("Dana"), request["name"])
        assertTrue(texts(form).contains(app.getString(R.string.contact_sent)))
    }
}
