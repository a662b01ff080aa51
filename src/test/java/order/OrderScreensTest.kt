/*
 * Drives the order screens under Robolectric against the test server. Each test signs in a seeded
 * user and opens a screen through the intent its starter builds: a followed link, the main
 * screen's banner, or a row in the order list. It then clicks visible texts and checks both the
 * server's order records and the texts on screen. The private helpers build the shared starting
 * points, and signIn switches the user, so every later backend call runs as whoever signed in
 * last. settle runs pending work between steps. Work on other threads is mostly awaited with
 * bounded repeat loops.
 */
package order

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.data.ApiClient
import app.ui.compose.UiActionHandler
import com.airbnb.lottie.model.LottieCompositionCache
import com.app.tgtg.R
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.order.OrderType
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import refresh.RefreshItemCoroutine
import server.profileData
import settings.AppSettings2
import support.WithStandIn
import support.click
import support.followLink
import support.fromProfile
import support.goOnline
import support.lastStarted
import support.screen
import support.settle
import support.startMain
import support.tap
import support.texts
import support.views

/** The order screens, opened as their starters open them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest : WithStandIn(signIn = false) {
    /**
     * Application context used for system services, string resources and building ApiFactory
     * clients.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun orderScreenShowsTheOrderAndRedeemingCollectsIt() {
        // The returned id is needed because the server keeps orders per user, as in order(user,
        // "5001").
        val user = signIn(0)
        val screen = openOrder()
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Bakery bag") })
        // The buyer's own active order is headed by its pickup, as any active order.
        assertTrue(texts(screen).toString(), texts(screen).contains("Pickup"))
        // The swipe reaches the server before the screen changes: the record turns REDEEMED and
        // the swipe control gives way to the collected message.
        click(screen, "Swipe to collect")
        assertEquals("REDEEMED", server.data.orders.order(user, "5001")!!.state)
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Corner Bakery") })
        assertFalse(texts(screen).contains("Swipe to collect"))
        assertTrue(texts(screen).toString(), texts(screen).contains("YOU COLLECTED THIS ORDER."))
    }

    @Test
    fun cancellingTheOrderShowsThatItEnded() {
        val user = signIn(0)
        val screen = openOrder()
        // Cancelling is written to the server's record first, and the screen then shows the ended
        // banner.
        click(screen, "Cancel order")
        assertEquals("CANCELLED", server.data.orders.order(user, "5001")!!.state)
        assertTrue(texts(screen).toString(), texts(screen).contains("THIS ORDER HAS ENDED."))
    }

    @Test
    fun swipeOpensTheRedeemSheetThatPlaysTheConfirmationAndClosesByItself() {
        signIn(0)
        val screen = openOrder()
        click(screen, "Swipe to collect")
        // The sheet opened by the swipe is the latest dialog. It is identified by its simple class
        // name only.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("ModalBottomSheetDialogWrapper", sheet.javaClass.simpleName)
        // The confirmation's animation was loaded to play, and the sheet closed after it (under
        // Robolectric the clock has run past the sheet's three minutes by then).
        assertTrue(LottieCompositionCache.getInstance().get("asset_order_collection_confirmed.json") != null)
        // No click closes the sheet, so its being hidden shows it closed on its own.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun sharingTheOrderMakesItsInvitationAndDisablingTurnsItOff() {
        val user = signIn(0)
        val screen = openOrder()
        // Asking a friend creates the invitation on the server, and it stays PENDING until it is
        // accepted or disabled.
        click(screen, "Ask a friend to collect")
        assertEquals("PENDING", server.data.orders.order(user, "5001")!!.invitation?.state)
        // Disabling asks first, in the invitation sheet.
        goOnline()
        click(screen, "Disable invitation")
        // The confirming button lives in the dialog's own window, so the search starts at its
        // decor view and not at the activity.
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel invitation")
        assertEquals("DISABLED", server.data.orders.order(user, "5001")!!.invitation?.state)
        // Once the invitation is disabled, the share action is offered again.
        assertTrue(texts(screen).contains("Ask a friend to collect"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun disablingOfflineCallsNothingClosesTheSheetAndSaysTheDeviceIsOffline() {
        val user = signIn(0)
        val screen = openOrder()
        click(screen, "Ask a friend to collect")
        click(screen, "Disable invitation")
        val sheet = ShadowDialog.getLatestDialog()
        click(sheet.window!!.decorView, "Cancel invitation")
        // Without goOnline no request is made, so the server still holds the invitation as PENDING
        // even though the sheet was confirmed.
        assertEquals("PENDING", server.data.orders.order(user, "5001")!!.invitation?.state)
        assertFalse(sheet.isShowing)
        // The offline notice is a new dialog, so the latest one is now the notice and no longer
        // the closed sheet.
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(texts(offline.window!!.decorView).contains("No internet connection."))
        click(offline.window!!.decorView, "OK")
        assertFalse(offline.isShowing)
    }

    @Test
    fun theFriendAnInvitationPassedTheOrderOnToGivesItBack() {
        // passOn leaves the second user signed in, with order 5001 moved to them.
        val (buyer, invitationId) = passOn()
        val screen = openPassedOnOrder(invitationId)
        click(screen, "Give the order back")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        // Looked up by order id alone because the owner changes: a successful give-back restores
        // the buyer's id and disables the invitation.
        assertEquals(buyer, server.data.orders.order("5001")!!.userId)
        assertEquals("DISABLED", server.data.orders.invitationById(invitationId)!!.state)
        // Success ends the passed-on order's screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedGiveBackKeepsTheOrderOnScreen() {
        val (_, invitationId) = passOn()
        val screen = openPassedOnOrder(invitationId)
        // The buyer's side changed meanwhile: the backend refuses the give-back.
        server.data.orders.invitationById(invitationId)!!.state = "FULFILLED"
        click(screen, "Give the order back")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        // A refused give-back leaves the screen open with the order still shown.
        assertFalse(screen.isFinishing)
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Bakery bag") })
    }

    /** The first user's order 5001 passed on to the second user, who is signed in: the buyer's id and the invitation's. */
    private fun passOn(): Pair<String, String> {
        // The buyer must be signed in first so that the history fetch runs as the order's owner.
        val buyer = signIn(0)
        // The fetched result carries the invitation's externalId, used to accept it, and its id,
        // returned to the caller. getOrThrow fails the test on any failed call.
        val invitation = runBlocking { ApiClient(ApiFactory.create(app, RefreshItemCoroutine(app))).fetchOrderHistory("5001") }.getOrThrow()
        // Switching to the second user before accepting makes the friend the one who takes the
        // order.
        signIn(1)
        runBlocking { ApiClient(ApiFactory.create(app, RefreshItemCoroutine(app))).acceptInvitation(invitation.externalId!!) }.getOrThrow()
        // Later screen calls need a connection to reach the server.
        goOnline()
        return buyer to invitation.id
    }

    /** Opens the passed-on order from the main screen's banner of the orders to collect: by its invitation, which only its collector has. */
    private fun openPassedOnOrder(invitationId: String?): SurpriseBagOrderActivity {
        // lastStarted captures the intent that the banner click starts. settle first lets the main
        // screen load so the banner is ready.
        val opened = lastStarted { startMain().also { settle() }.binding!!.alertBanner.performClick() }
        assertEquals(invitationId, opened.getStringExtra("invitationId"))
        // The screen is built from the captured intent, exactly as the banner starts it, and setup
        // runs it up to resumed.
        val screen = screen<SurpriseBagOrderActivity>(opened).setup().get()
        settle()
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Bakery bag") })
        assertFalse(screen.isFinishing)
        return screen
    }

    /** Opens order 5001 from its link. */
    private fun openOrder(): SurpriseBagOrderActivity =
        screen<SurpriseBagOrderActivity>(followLink("https://share.app.example/order/5001")).setup().get().also { settle() }

    @Test
    fun invitationSharedFromTheOrderIsAcceptedFromItsLinkAndMovesTheOrder() {
        val buyer = signIn(0)
        // Asking a friend shares the order's invitation link through the system's chooser.
        val order = openOrder()
        click(order, "Ask a friend to collect")
        // The chooser is the order screen's next started activity.
        val chooser = shadowOf(order).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text sits in the chooser's wrapped intent, not on the chooser itself.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val invitation = server.data.orders.order(buyer, "5001")!!.invitation!!
        // The link is built from the invitation's externalId, not its id.
        assertEquals("https://share.app.example/invitation/${invitation.externalId}", link)
        val guest = signIn(1)
        // The device is online: accepting needs a connection.
        goOnline()
        // The friend opens the link, which opens the invitation.
        val screen = screen<SurpriseBagOrderActivity>(followLink(link)).setup().get()
        // settle lets the invitation load before the screen is checked, since a failed load would
        // finish the screen.
        settle()
        assertFalse(screen.isFinishing)
        // The first Accept is on the screen. The second confirms it in the dialog that follows.
        click(screen, "Accept")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "Accept")
        // The order is found through its invitation because its owner is now the guest.
        assertEquals(guest, server.data.orders.orderOf(server.data.orders.invitationByExternalId(invitation.externalId)!!).userId)
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Bakery bag") })
        // The buyer's banner still holds the order, which opens on its delegated card; then the guest collects it through its invitation.
        signIn(0)
        // The store is in another time zone than the device: the card gives the pickup in the store's time, with its offset.
        server.data.stores["2001"] = JsonObject(server.data.stores["2001"]!! + ("store_time_zone" to JsonPrimitive("Asia/Tokyo")))
        // null because the buyer reaches the order through the banner without an invitationId.
        val delegated = openPassedOnOrder(null)
        assertTrue("Refresh" in texts(delegated))
        // +09:00 is Tokyo's fixed offset, so the pickup window is shown in the store's time
        // whatever the device's zone is.
        assertTrue(texts(delegated).toString(), "01:00 - 02:00 (GMT+09:00)" in texts(delegated))
        signIn(1)
        click(screen, "Swipe to collect")
        // Collecting through an invitation fulfils the invitation and redeems the order under the
        // guest's id.
        assertEquals("FULFILLED", server.data.orders.invitationByExternalId(invitation.externalId)!!.state)
        assertEquals("REDEEMED", server.data.orders.order(guest, "5001")!!.state)
        assertFalse(texts(screen).toString(), texts(screen).contains("Swipe to collect"))
    }

    @Test
    fun charityOrderScreenShowsItsPickupAndEditsTheName() {
        val user = signIn(0)
        val screen = openCharityOrder()
        // The view model's live data shows the screen opened as a charity order, not a plain one.
        assertEquals(OrderType.CHARITY, screen.viewModel.orderLiveData.value?.orderType)
        val itemName = screen.viewModel.orderLiveData.value!!.itemName!!
        assertTrue(texts(screen).toString(), texts(screen).contains(itemName))
        // The name editor is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        click(screen, "First name")
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.etFirstName).setText("Maja")
        popup.findViewById<View>(R.id.bNext).performClick()
        settle()
        assertTrue(texts(screen).toString(), texts(screen).contains("Maja"))
        // The name is saved off the main thread. The poll waits at most 40 × 50 ms = 2 s.
        repeat(40) { if (server.data.profileData.profiles[user]?.get("name") == null) Thread.sleep(50) }
        // toString of a JSON string keeps its quotes, hence the escaped quotes in the expected
        // value.
        assertEquals("\"Maja\"", server.data.profileData.profiles[user]?.get("name").toString())
    }

    @Test
    fun charityOrderIsCollectedBySwipingOnceTheNameIsGiven() {
        val user = signIn(0)
        // With no name yet, collecting first asks for the name that the store sees at pickup.
        server.data.profileData.profiles[user] = JsonObject(server.data.profileData.profiles[user]!! + ("name" to JsonPrimitive("")))
        val screen = openCharityOrder()
        // With an empty name, the first swipe leaves the order ACTIVE and opens the name popup
        // instead.
        click(screen, "Swipe to collect")
        assertEquals("ACTIVE", server.data.orders.order(user, "5002")!!.state)
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.etFirstName).setText("Maja")
        popup.findViewById<View>(R.id.bNext).performClick()
        click(screen, "Swipe to collect")
        // The redeem call may still be running. Up to 20 settles are allowed while the record
        // stays ACTIVE.
        repeat(20) { if (server.data.orders.order(user, "5002")!!.state == "ACTIVE") settle() }
        assertEquals("REDEEMED", server.data.orders.order(user, "5002")!!.state)
        settle()
        assertFalse(texts(screen).toString(), texts(screen).contains("Swipe to collect"))
    }

    /**
     * The shadow lets the document viewer open the downloaded PDF under Robolectric.
     */
    @Test
    @Config(shadows = [ShadowPdfProcessor::class])
    fun charityOrderDownloadsItsDocumentAndTheViewerRendersAPage() {
        signIn(0)
        val screen = openCharityOrder()
        click(screen, "First name")
        // The name is given first because the document carries it, as the check on "Charity: Maja"
        // below shows.
        shadowOf(app).latestPopupWindow.contentView.run { findViewById<EditText>(R.id.etFirstName).setText("Maja"); findViewById<View>(R.id.bNext).performClick() }
        click(screen, "Pickup document")
        // The download is enqueued asynchronously, and downloadId is set only once it has been.
        repeat(40) { if (screen.viewModel.downloadId == null) settle() }
        // As the device's download manager does: the file is fetched into the request's destination, then its end is told.
        val id = screen.viewModel.downloadId!!
        // The shadow download manager keeps each enqueued request, with its source uri and
        // destination.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        // Parent folders are created because the destination directory may not exist yet.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        assertTrue("Charity: Maja" in File(request.destination.path!!).readText())
        // The broadcast's id matches downloadId, so the screen treats it as its own download and
        // opens the viewer.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        settle()
        val viewerIntent = shadowOf(screen).nextStartedActivity
        assertEquals(CharityDocumentsActivity::class.java.name, viewerIntent.component!!.className)
        // The viewer is built from the intent the screen started, so it receives the same file.
        val viewer = Robolectric.buildActivity(CharityDocumentsActivity::class.java, viewerIntent).setup().get()
        repeat(40) { if (viewer.viewModel.fileLiveData.value == null) settle() }
        // The shadow draws nothing, so only a bitmap with a non-zero width is checked, not its
        // content.
        assertTrue((viewer.viewModel.fileLiveData.value as Bitmap).width > 0)
        assertTrue(viewer.binding.documentImage.drawable is BitmapDrawable)
    }

    /** Opens the charity order 5002 from its row in the order list, reached from the Profile tab. */
    private fun openCharityOrder(): CharityOrderActivity {
        // The order list is opened from its Profile tab row, with settle letting its rows load.
        val list = screen<OrderListActivity>(fromProfile(app.getString(R.string.profile_menu_orders))).setup().get().also { settle() }
        // The row is matched by its full text: R.string.order_list_row_item formatted with 4 and
        // the item name.
        val row = app.getString(R.string.order_list_row_item, 4, "Vegetable bag")
        // The tap on the row starts the charity screen, and lastStarted captures that intent.
        return screen<CharityOrderActivity>(lastStarted { tap(list.window.decorView, row) }).setup().get().also { settle() }
    }

    @Test
    fun manufacturerOrderShowsItsSummary() {
        val user = signIn(0)
        // The order is marked SHIPPED before opening, so the screen shows the shipped summary with
        // its tracking link.
        server.data.orders.order(user, "5003")!!.state = "SHIPPED"
        // The order's link opens it.
        val screen = screen<ManufacturerOrderActivity>(followLink("https://share.app.example/order/5003?manufacturer=true")).setup().get()
        settle()
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("Bakery bag") || it.contains("Corner Bakery") })
        // The survey's score 8 is kept for the order.
        views(screen.window.decorView).filterIsInstance<Button>().first { it.text == "8" }.performClick()
        // Kept under nps_5003_rating. -1 is the default returned when nothing is stored.
        assertEquals(8, AppSettings2.appsettings.getInt("nps_5003_rating", -1))
        // The shipped order's tracking link opens the carrier's page.
        click(screen, "Track parcel 1")
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://parcels.example/track/5003", page.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun ratingFromTheCollectedOrderIsSentAndReturned() {
        val user = signIn(0)
        // `order` holds the server's own record, so later checks read its rating directly.
        // REDEEMED makes the screen offer stars.
        val order = server.data.orders.order(user, "5001")!!.apply { state = "REDEEMED" }
        val screen = openOrder()
        // Tapping the fourth star starts RatingActivity for a result, with request code 128.
        click(screen, "4")
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RatingActivity::class.java.name, started.intent.component!!.className)
        assertEquals(128, started.requestCode)
        // With no stars chosen the rating is refused.
        val unrated = Robolectric.buildActivity(RatingActivity::class.java, Intent(started.intent).apply { removeExtra("rating") }).setup().get()
        settle()
        click(unrated, "Send")
        // A refused rating makes no change to poll for, so a fixed wait is used before checking
        // that nothing arrived.
        Thread.sleep(500)
        assertEquals(null, order.rating)
        // The original intent still carries the chosen 4.
        val rating = Robolectric.buildActivity(RatingActivity::class.java, started.intent).setup().get()
        settle()
        click(rating, "Send")
        // The send runs off the main thread. The poll waits at most 40 × 50 ms = 2 s.
        repeat(40) { if (order.rating == null) Thread.sleep(50) }
        assertEquals("4", order.rating!!["ratings"]!!.jsonObject["rating"].toString())
        assertTrue(texts(rating).toString(), texts(rating).contains("Thanks for your rating!"))
        val result = shadowOf(rating).resultIntent
        assertEquals(128, shadowOf(rating).resultCode)
        assertEquals(4, result.getIntExtra("ORDER_RATING", 0))
        // The rating's result is handed to the order screen by hand, which then sets its own
        // result 128 with the orderId.
        shadowOf(screen).receiveResult(started.intent, 128, result)
        assertEquals(128, shadowOf(screen).resultCode)
        assertEquals("5001", shadowOf(screen).resultIntent.extras!!.get("orderId").toString())
        settle()
        // The order shows its four stars, and asks for none any more.
        assertEquals(texts(screen).toString(), 4, texts(screen).count { it == "\u2605" })
        // No "5" left means the star buttons are gone.
        assertFalse(texts(screen).contains("5"))
        // The thanks page's Close ends the rating.
        click(rating, "Close")
        assertTrue(rating.isFinishing)
        // Close on the questions hands back the rating as it stands (no not-fresh flag) and leaves.
        val skipped = Robolectric.buildActivity(RatingActivity::class.java, started.intent).setup().get()
        settle()
        click(skipped, "Close")
        assertTrue(skipped.isFinishing)
        assertEquals(128, shadowOf(skipped).resultCode)
        assertFalse(shadowOf(skipped).resultIntent.hasExtra("FOOD_NOT_FRESH"))
    }

    @Test
    fun storeCancellationPopupStaysWhenTheMainScreenIsRecreated() {
        signIn(0)
        val main = Robolectric.buildActivity(MainActivity::class.java, support.followSplash()).setup()
        settle()
        // The item fetched through BackendApi is what the order-change step receives.
        val item = runBlocking { api.BackendApi(ApiFactory.create(app, RefreshItemCoroutine(app))).getItem("3001", ItemRequest(), null, null) }.getOrThrow()
        // Nothing queues this popup yet: it is queued as the main screen's order-change step (kind 16) queues it.
        UiActionHandler(16, main.get(), listOf(BriefOrder(OrderId("5001")))).invoke(item)
        settle()
        // recreate destroys and rebuilds the main activity, and the popup must be showing again
        // afterwards.
        main.recreate()
        settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.store_cancellation_title)))
    }

    /** Signs in the seeded user at [index] through the stand-in's email sign-in; returns their id. */
    private fun signIn(index: Int): String {
        // users() lists the seeded users in a fixed order: index 0 acts as the buyer and 1 as the
        // friend.
        val user = server.data.users()[index]
        support.signIn(server, user.email)
        return user.userId
    }
}
