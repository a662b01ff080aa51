/*
 * Follows shared links as the app's start would and checks which screen each lands on and with
 * which extras. Most tests sign in first, then turn a link into the intent that would be started;
 * tests that need the screen itself build it from that intent. The signed-out case shows the link
 * held across sign-in and followed when the splash starts again. SplashViewModel.pendingDeepLink
 * is cleared before each test so a link held by an earlier test is not followed.
 */
package deeplink

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.login.model.SplashViewModel
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import manufacturer.FragmentManufacturer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import support.WithStandIn
import support.followLink
import support.followSplash
import support.settle
import support.signIn
import support.texts

/** Links opened through the manifest's DeepLinkActivity, followed through the splash screen's start. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : WithStandIn(signIn = false) {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        SplashViewModel.pendingDeepLink = null
    }

    @Test
    fun eachLinkKindOpensItsScreenWithTheLinksValues() {
        signIn()
        // Each row is the link, the screen it must open, and an extra key with its expected value,
        // or null when no extra is checked.
        val links = listOf(
            Triple("https://share.app.example/item/3001", ItemViewActivity::class.java, "deeplink_id" to "3001"),
            Triple("https://share.app.example/store/2001", StoreViewActivity::class.java, "storeId" to "2001"),
            Triple("https://share.app.example/voucher/SPRING5", VoucherActivity::class.java, "code" to "SPRING5"),
            Triple("https://share.app.example/badges/7", BadgesActivity::class.java, "badgeId" to "7"),
            Triple("https://share.app.example/order/o-9", SurpriseBagOrderActivity::class.java, "ORDERID" to "o-9"),
            Triple("https://share.app.example/settings", ManageAccountActivity::class.java, null),
            Triple("http://share.app.example/browse/map", MainActivity::class.java, MainActivity.EXTRA_TAB to "BROWSE"),
        )
        for ((url, screen, extra) in links) {
            val opened = followLink(url)
            assertEquals(url, screen.name, opened.component?.className)
            // Extras are compared as strings, so a number such as badge 7 matches "7"; a missing
            // extra prints "null" and fails.
            extra?.let { (key, value) -> assertEquals(url, value, opened.extras?.get(key).toString()) }
        }
    }

    @Test
    fun itemLinkShowsTheBagsPage() {
        signIn()
        val page = Robolectric.buildActivity(ItemViewActivity::class.java, followLink("https://share.app.example/item/3004")).setup().get()
        settle()
        val texts = texts(page)
        // The page must show the item's name, a line starting with its store's name, and its price
        // as formatted text.
        assertTrue(texts.toString(), "Sushi bag" in texts && texts.any { it.startsWith("Sushi Corner") } && "DKK50.00" in texts)
    }

    @Test
    fun manufacturerLinkOpenedOnAnotherTabShowsTheDeliveryFeed() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, followSplash()).setup()
        settle()
        main.get().binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_browse
        settle()
        // The link's main screen (single top) comes to the one running, on its Browse tab.
        main.newIntent(followLink("https://share.app.example/manufacturer"))
        settle()
        assertTrue(main.get().navigator.currentFragment().toString(), main.get().navigator.currentFragment() is FragmentManufacturer)
        // The link switches the bottom navigation away from Browse to the discover tab.
        assertEquals(R.id.mainscreen_nav_discover, main.get().binding!!.bottomNavigation.selectedItemId)
    }

    @Test
    fun linkOpenedSignedOutIsFollowedAfterSignIn() {
        val login = followLink("https://share.app.example/voucher/SPRING5")
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Signed out, the link leads to sign-in instead, flagged so the link is remembered.
        assertTrue(login.getBooleanExtra("FROM_DEEP_LINK", false))
        signIn()
        // After sign-in the code screen starts the splash afresh, as the email sign-in does.
        val opened = followSplash()
        // The voucher link opened before signing in is now followed by the fresh splash.
        assertEquals(VoucherActivity::class.java.name, opened.component?.className)
        assertEquals("SPRING5", opened.getStringExtra("code"))
    }

    @Test
    fun unknownLinkLandsOnTheMainScreen() {
        signIn()
        assertEquals(MainActivity::class.java.name, followLink("https://share.app.example/no/such/page").component?.className)
    }

    @Test
    fun unknownInvitationLinkSaysSoAndClosesTheOrderScreen() {
        signIn()
        val opened = followLink("https://share.app.example/invitation/not-a-real-invitation")
        assertEquals(SurpriseBagOrderActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(SurpriseBagOrderActivity::class.java, opened).setup().get()
        settle()
        // An unknown invitation still opens the order screen, which shows orders_order_not_found
        // and finishes.
        assertEquals(app.getString(R.string.orders_order_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /**
     * Signs in as the first seeded user and fails the test if the server refuses.
     */
    private fun signIn() = assertTrue(signIn(server, server.data.users().first().email).isSuccessful)
}
