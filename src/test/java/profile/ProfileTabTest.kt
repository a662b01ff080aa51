package profile

import android.app.Application
import android.view.View
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabprofile.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.Screens.click
import profile.Screens.texts
import refresh.RefreshItemCoroutine
import server.BackendData
import server.profileData
import settings.AppSettings2
import support.WithStandIn
import support.goOnline
import support.settle
import support.fromManageAccount
import support.fromProfile
import support.followSplash
import support.lastStarted
import support.manageAccount
import support.screen
import support.startOnTab

/** The Profile tab and the screens it opens, signed in as the first seeded user against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var session: BackendData.Session

    @Before
    fun keepSession() {
        session = server.data.session(RefreshItemCoroutine(app).accessToken!!)!!
    }

    // The profile response (impact, pending orders) is loaded on tablets only.
    @Test
    @Config(qualifiers = "sw600dp")
    fun profileTabShowsNameAndImpactAndOpensAccountDetails() {
        // No avatar picked yet: the start gives the user the first style, kept under their id.
        startOnTab(R.id.mainscreen_nav_profile)
        val texts = texts()
        assertTrue(texts.toString(), "Ann Berg" in texts)
        assertTrue(AppSettings2.appsettings.contains("${session.user.userId}_profileAvatarStyle"))
        assertTrue(texts.toString(), "1" in texts && app.getString(R.string.profile_menu_manage_account) in texts)
        // Three bags collected: 3 x 2.7 kg CO2e, and (117 - 39) x 2 + (90 - 30) DKK saved.
        assertTrue(texts.toString(), texts.any { "8.1 kg" in it })
        assertTrue(texts.toString(), texts.any { "216" in it })
        // lastStarted runs the click and returns the intent started during it. Only its component
        // class is compared.
        assertEquals(AccountDetailsActivity::class.java.name, lastStarted { click("Account details") }.component?.className)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun profileFetchFailedOnceShowsTheImpactWhenTheTabResumes() {
        var failing = true
        // The hook reads the local failing flag each time it runs, so every profileDetails request
        // fails until the flag is cleared below. Requests to other paths are answered as usual.
        server.beforeAnswer = { if (failing && it.endsWith("/profileDetails")) throw java.io.IOException("no answer") }
        val main = screen<MainActivity>(followSplash()).setup()
        // The tab is selected on an already set-up screen, so the first profile load meets the
        // failing hook.
        main.get().binding!!.bottomNavigation.selectedItemId = R.id.mainscreen_nav_profile
        settle()
        assertTrue(texts().toString(), app.getString(R.string.common_something_went_wrong) in texts())
        failing = false
        // Pausing and resuming is what triggers the second fetch, now answered, so the impact
        // appears without reopening the tab.
        main.pause().resume()
        settle()
        assertTrue(texts().toString(), texts().any { "8.1 kg" in it })
    }

    @Test
    fun logOutEndsTheSessionAndOpensLogin() {
        val settings = screen<SettingsActivity>(fromManageAccount(app.getString(R.string.manage_account_settings))).setup().get()
        settings.findViewById<View>(R.id.settingsLogout).performClick()
        settle()
        assertNull(server.data.session(session.accessToken))
        // Drains nextStartedActivity until it returns null, so the login intent is found wherever
        // it sits among the started activities.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component?.className == LoginActivity::class.java.name && it.getBooleanExtra("fromLogout", false) })
    }

    @Test
    fun manageAccountLogOutEndsTheSessionAndOpensLogin() {
        manageAccount()
        // Screens.click settles after tapping, so the session is already gone when the next line
        // checks.
        click(app.getString(R.string.settings_log_out))
        assertNull(server.data.session(session.accessToken))
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component?.className == LoginActivity::class.java.name && it.getBooleanExtra("fromLogout", false) })
    }

    @Test
    fun secondUserDeletesTheirAccountFromAccountDetails() {
        // Signs in as the second seeded user, so the account deleted below is not the one the
        // session field holds.
        val ben = server.data.users()[1]
        support.signIn(server, ben.email)
        val details = screen<AccountDetailsActivity>(fromProfile(app.getString(R.string.profile_menu_account_details))).setup().get()
        settle()
        details.findViewById<View>(R.id.miDeleteAccount).performClick()
        settle()
        // Deleting opens PrivacyActionActivity for a result. The test builds that activity from
        // the requested intent, then hands its result code back to details by hand, because
        // Robolectric does not deliver the result itself.
        val request = shadowOf(details).nextStartedActivityForResult
        val privacy = Robolectric.buildActivity(PrivacyActionActivity::class.java, request.intent).setup().get()
        privacy.findViewById<View>(R.id.privacyActionConfirm).performClick()
        settle()
        assertNull(server.data.user(ben.email))
        shadowOf(details).receiveResult(request.intent, shadowOf(privacy).resultCode, null)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component?.className == LoginActivity::class.java.name && it.getBooleanExtra("deleted", false) })
    }

    @Test
    fun manageAccountRowsShowWhatTheyOpen() {
        manageAccount()
        // Each string resource is resolved first, so the rows are matched by their shown labels.
        assertTrue(texts().toString(), texts().containsAll(listOf(R.string.help_center_order_help, R.string.account_help_desk, R.string.help_center_join).map(app::getString)))
        click(app.getString(R.string.manage_account_hidden_stores))
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.component?.className == HiddenStoresActivity::class.java.name })
    }

    @Test
    fun orderListShowsTheUsersOrders() {
        screen<OrderListActivity>(fromProfile(app.getString(R.string.profile_menu_orders))).setup()
        settle()
        assertTrue(texts().toString(), app.getString(R.string.order_list_row_item, 2, "Bakery bag") in texts())
    }

    @Test
    fun notificationToggleIsSavedAndSurvivesReload() {
        // The device is online: the screen saves only then.
        goOnline()
        val settings = screen<SettingsActivity>(fromManageAccount(app.getString(R.string.manage_account_settings))).setup().get()
        val opened = lastStarted { settings.findViewById<View>(R.id.settingsNotifications).performClick() }
        val screen = screen<NotificationSettingsActivity>(opened).setup().get()
        settle()
        // The toggle's second child is its Switch. It starts unchecked, so the click below turns
        // it on.
        assertEquals(false, (screen.binding.announcementsToggle.getChildAt(1) as Switch).isChecked)
        (screen.binding.announcementsToggle.getChildAt(1) as Switch).performClick()
        screen.binding.saveButton.performClick()
        settle()
        // Push settings are stored as JSON per user id. The !! fails the test if saving sent
        // nothing.
        val stored = server.data.profileData.pushSettings[session.user.userId]!!
        assertEquals(true, stored["announcements"]!!.jsonPrimitive.boolean)
        val reloaded = screen<NotificationSettingsActivity>(opened).setup().get()
        settle()
        assertTrue(reloaded.binding.announcementsToggle.isToggled)
    }
}
