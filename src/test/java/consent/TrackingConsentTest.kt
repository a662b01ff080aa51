/*
 * Walks from the Profile tab to Settings and on into the tracking-consent screen, then checks its
 * purposes page and the consent choice it keeps. Each step's screen is built by hand from the
 * intent that the previous tap started. The consent controller is kept so it can be recreated, and
 * choices reopens the sheet on whichever instance is current.
 */
package consent

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent.TrackingConsentDetailActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.WithStandIn
import support.lastStarted
import support.screen
import support.startOnTab
import support.tap

/** The tracking-consent overview: its purposes page, and the choices it keeps. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentTest : WithStandIn(signIn = true) {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun purposesOpenAndChoicesAreKeptAfterARestart() {
        // Profile tab → Settings → its tracking consent row.
        val profile = startOnTab(R.id.mainscreen_nav_profile).window.decorView
        // lastStarted yields the intent started inside its block, which screen then turns into a
        // built activity.
        val settings = screen<SettingsActivity>(lastStarted { tap(profile, app.getString(R.string.uikit_profile_settings)) }).setup().get()
        val controller = screen<TrackingConsentActivity>(lastStarted { settings.findViewById<View>(R.id.settingsTrackingConsent).performClick() }).setup()

        // The purposes link opens a separate detail screen titled with consent_purposes_title.
        val detail = screen<TrackingConsentDetailActivity>(lastStarted { controller.get().binding.tvPurposes.performClick() }).setup().get()
        assertEquals(app.getString(R.string.consent_purposes_title), detail.binding.tvTitle.text.toString())

        choices(controller.get()).findViewById<View>(R.id.consentNecessaryOnly).performClick()
        // Recreating the controller drops the open sheet, so the choices are read back from a
        // fresh sheet on the new instance.
        controller.recreate()
        val shown = choices(controller.get())
        // The sheet shows the kept choice as selected, and the accept option must not be selected
        // beside it.
        assertTrue(shown.findViewById<View>(R.id.consentNecessaryOnly).isSelected)
        assertFalse(shown.findViewById<View>(R.id.consentAccept).isSelected)
    }

    /** Opens the choices from "Manage settings" and returns the sheet's view. */
    private fun choices(screen: TrackingConsentActivity): View {
        screen.binding.tvManageSettings.performClick()
        // Advances the paused main looper by 500 ms, so work the screen posts with a delay up to
        // then runs before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return screen.supportFragmentManager.findFragmentByTag("ConsentSheet")!!.requireView()
    }
}
