package rewards

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingBridge
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreSuccessFragment
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragmentWeb
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity as ReferralVouchersActivity
import invitefriends.InviteFriendsViewModel
import mystore.FragmentMyStore
import app.favorites.item.FavoritesFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import profile.Screens
import server.BackendServer
import server.profileData
import server.support
import settings.AppSettings2
import support.click
import support.followLink
import support.fromManageAccount
import support.fromProfile
import support.goOnline
import support.screen
import support.settle
import support.startOnTab
import support.signedIn
import support.texts

/** The special rewards, invite friends and the store recommendation, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpecialRewardsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Closes the test's windows and runs the frame their compositions last asked for: one still asked at a test's end never comes, and no later screen would recompose. */
    @After
    fun closeWindows() {
        val windows = WindowManagerGlobal.getInstance()
        generateSequence { windows.viewRootNames.firstOrNull() }.forEach { windows.removeView(windows.getRootView(it), true) }
        settle()
    }

    @Test
    fun listsRewardsAndRedeemingAClaimedOneInItsSheetChangesIt() {
        signedIn { server ->
            val screen = open()
            assertEquals(mapOf("7001" to "CLAIMED", "7002" to "EXPIRED", "7003" to "AVAILABLE"),
                screen.viewModel.rewardsFlow.value!!.specialRewards!!.associate { it.id to it.status })
            Screens.click("A free coffee with your next bag")
            Screens.click("Redeem")
            assertEquals("REDEEMED", server.data.specialRewards.find("1001", "7001")!!["status"]!!.jsonPrimitive.content)
            // The open sheet and the reloaded list hold it redeemed; reopened, it offers no redeem or claim.
            assertTrue(Screens.texts().toString(), Screens.texts().none { it == "Redeem" || it.startsWith("Use it by") })
            assertEquals("REDEEMED", screen.viewModel.rewardsFlow.value!!.specialRewards!!.single { it.id == "7001" }.status)
            ShadowDialog.getLatestDialog().onBackPressed()
            settle()
            Screens.click("A free coffee with your next bag")
            assertTrue(Screens.texts().toString(), Screens.texts().any { it.startsWith("Redeemed on") } && Screens.texts().none { it == "Redeem" || it == "Claim" })
        }
    }

    @Test
    fun claimingARewardFromItsDialogChangesIt() {
        signedIn { server ->
            val screen = open()
            Screens.click("A free juice with your next bag")
            Screens.click("Claim")
            assertEquals("CLAIMED", server.data.specialRewards.find("1001", "7003")!!["status"]!!.jsonPrimitive.content)
            assertEquals("CLAIMED", screen.viewModel.rewardsFlow.value!!.specialRewards!!.single { it.id == "7003" }.status)
        }
    }

    @Test
    fun inviteFriendsShowsTheCampaignAndSharesTheUsersReferralCode() {
        signedIn {
            val screen = inviteFriends()
            assertTrue(texts(screen).toString(), "1 of 3 rewards earned" in texts(screen))
            click(screen, "Invite friends")
            val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, "ANN-4821" in shared.getStringExtra(Intent.EXTRA_TEXT)!!)
            // The seeded campaign is not the always-on one, so the link leads to the plain referral path the app's own referral links use.
            val link = Uri.parse(Regex("https://\\S+").find(shared.getStringExtra(Intent.EXTRA_TEXT)!!)!!.value)
            assertEquals(InviteFriendsViewModel.REFERRAL_LINK_PATH + "ANN-4821", link.getQueryParameter("deep_link_value"))
        }
    }

    @Test
    fun alwaysOnReferralShowsHowItWorks() =
        assertTrue("How it works" in inviteFriendsTexts("""{"type": "ALWAYS_ON", "c2c_referral_code": "ANN-4821"}"""))

    @Test
    fun completedCampaignShowsTheEarnedRewards() = assertTrue("Invite more friends" in
        inviteFriendsTexts("""{"type": "PERSON_A_INCENTIVIZED", "c2c_referral_reward_details": {"c2c_referral_earned_rewards": 3}}"""))

    /** What invite friends shows for a user whose referral programme the backend gives as [referral]. */
    private fun inviteFriendsTexts(referral: String): List<String> = signedIn { server ->
        server.setProfile("mobile_c2c_referral", Json.parseToJsonElement(referral))
        texts(inviteFriends())
    }

    /** Invite friends from the app's start: Profile's invite button opens it while the profile page has no referral card. */
    private fun inviteFriends(): InviteFriendsActivity {
        val started = fromProfile(app.getString(R.string.referral_v25_screen2_headline))
        // Frames run only as the clock is moved on, so the looping animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        return screen<InviteFriendsActivity>(started).setup().get().also { settle() }
    }

    @Test
    fun referralLinkScreenShowsTheVouchersAndInviteOpensTheShareTargets() {
        signedIn { server ->
            // The referral link opens its screen for a user whose referral is accepted.
            val referral = server.data.profileData.profiles["1001"]!!["mobile_user_referral"]!!.jsonObject
            server.setProfile("mobile_user_referral", JsonObject(referral + ("user_referral_acceptance_state" to JsonPrimitive("ACCEPTED"))))
            val screen = screen<ReferralVouchersActivity>(followLink("https://share.app.example/me/referral")).setup().get()
            settle()
            assertTrue(Screens.texts().toString(), Screens.texts().containsAll(listOf("Voucher claimed", "Share it by 31 Dec 2026")))
            screen.findViewById<android.view.View>(R.id.inviteButton).performClick()
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, InviteFriendsViewModel.REFERRAL_LINK_PATH + "ANN-4821" in text && "Get DKK50.00 off" in text)
        }
    }

    /** The signed-in user's profile as the backend gives it, with [key] set to [value]. */
    private fun BackendServer.setProfile(key: String, value: JsonElement) {
        val profiles = data.profileData.profiles
        profiles["1001"] = JsonObject(profiles["1001"]!! + (key to value))
    }

    @Test
    fun recommendAStoreFormIsSent() {
        signedIn { server ->
            // Nothing in the app starts this screen without an extra (its form); manage account's row opens the web page (DemographicsTest).
            val screen = Robolectric.buildActivity(StoreLoginActivity::class.java).setup().get()
            settle()
            val form = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as RecommendStoreFragment
            ((form.binding!!.storeNameInput.getChildAt(0) as ViewGroup).getChildAt(1) as EditText).setText("Harbour Deli")
            form.binding!!.btnNext.performClick()
            settle()
            assertTrue(server.data.support.requests.single()["message"].toString(), "Harbour Deli" in server.data.support.requests.single()["message"]!!.jsonPrimitive.content)
            assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is RecommendStoreSuccessFragment)
        }
    }

    @Test
    fun storeSignUpPageCompletesTheOnboarding() {
        signedIn { server ->
            // Profile → Manage account → the store sign-up row, as a user goes.
            val main = startOnTab(R.id.mainscreen_nav_profile)
            // Signed up twice, as the same rows allow: the second time, for a user already in business mode, keeps it on.
            repeat(2) {
                main.binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_profile
                settle()
                Screens.click(app.getString(R.string.profile_menu_manage_account))
                val toManage = shadowOf(main).nextStartedActivityForResult
                val manage = Robolectric.buildActivity(ManageAccountActivity::class.java, toManage.intent).setup().get()
                settle()
                Screens.scrollToEnd()
                Screens.click(app.getString(R.string.manage_account_store_signup))
                val toSignUp = shadowOf(manage).nextStartedActivityForResult
                val screen = Robolectric.buildActivity(StoreLoginActivity::class.java, toSignUp.intent).setup().get()
                settle()
                val page = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as StoreSignupFragmentWeb).binding!!.webView
                assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith(server.baseUrl + "store/signup?email="))
                // What the page's script calls once the store is signed up.
                (shadowOf(page).getJavascriptInterface("Android") as OnboardingBridge).onboarding("ONBOARDING_COMPLETED")
                assertTrue(AppSettings2.settings.getBoolean("isBusinessMode", false))
                assertTrue(screen.isFinishing)
                // The answers go back through manage account to the main screen, which shows My store in Discover's place.
                shadowOf(manage).receiveResult(toSignUp.intent, shadowOf(screen).resultCode, null)
                assertTrue(manage.isFinishing)
                shadowOf(main).receiveResult(toManage.intent, shadowOf(manage).resultCode, null)
                settle()
                assertEquals(listOf(FragmentMyStore::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
                assertTrue("My store" in java.net.URL(shadowOf((main.supportFragmentManager.fragments.single { it.isVisible } as FragmentMyStore).binding!!.webView).lastLoadedUrl).readText())
                main.binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_favorites
                assertEquals(listOf(FavoritesFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
            }
        }
    }

    /** The rewards screen from the app's start (Profile → Manage account), with the phone online so that it loads its rewards as it resumes. */
    private fun open(): SpecialRewardsActivity {
        goOnline()
        val started = fromManageAccount(app.getString(R.string.special_rewards_title))
        // Frames run only as the clock is moved on, so the reward sheet's animations can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val screen = screen<SpecialRewardsActivity>(started).setup().get()
        settle()
        return screen
    }
}
