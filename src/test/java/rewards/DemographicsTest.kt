package rewards

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.common.AlertType
import app.onboarding.WebAppInterface
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.survey.bringmagic.BringBackMagicActivity
import com.app.tgtg.activities.survey.rewards.RewardsSurveyActivity
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreSuccessFragment
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.customview.compose.buttons.previews.ButtonPreviewActivity
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.Screens
import serverpicker.ServerPickerFragment
import support.followLink
import support.fromManageAccount
import support.fromProfile
import support.screen
import support.settle
import support.signedIn
import support.startMain

/** The demographics questionnaire, the rewards survey, the store recommendation, the badges and the server picker, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DemographicsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun answersPageByPageReachTheStandInThenTheThanksPageCloses() {
        signedIn { server ->
            val user = server.data.users().first()
            // The start loads the user, whose demographics pages the stand-in gives.
            startMain()
            // Nothing in the app starts the questionnaire.
            val activity = Robolectric.buildActivity(DemographicsActivity::class.java).setup().get()
            settle()
            Screens.click("Under 25")
            Screens.click("3 or 4")
            assertEquals(mapOf("FIRST" to "Under 25", "SECOND" to "3 or 4"), server.data.demographics.answers[user.userId])
            // The last answer shows the thanks page, whose OK closes the questionnaire.
            assertTrue(Screens.texts().toString(), app.getString(R.string.profiling_end_screen_header) in Screens.texts())
            assertFalse(activity.isFinishing)
            Screens.click(app.getString(android.R.string.ok))
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun rewardsSurveyAnswerIsTrackedAndExitsToDiscover() {
        signedIn { server ->
            val events = (app as MainApplication).singletonComponent.eventTrackingManagerProvider.get()
            // Nothing in the app starts the rewards survey.
            val intent = Intent(app, RewardsSurveyActivity::class.java).putExtra("IS_REDEEMED", true)
            val survey = Robolectric.buildActivity(RewardsSurveyActivity::class.java, intent).setup().get()
            settle()
            Screens.click("4")
            Screens.type(app.getString(R.string.rewards_survey_feedback), "Fresh bread")
            Screens.click(app.getString(R.string.next))
            assertEquals(AnalyticsEvent.ACTION_ANSWER_REWARDS_REDEEMED_SURVEY, events.events.last().event)
            assertEquals(mapOf("Answer" to 4, "Free_Text_Answer" to "Fresh bread"), events.events.last().properties)
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertEquals(AlertType.DISCOVER, next.getSerializableExtra(MainActivity.EXTRA_TAB))
            assertTrue(survey.isFinishing)
            // The bring-back-the-magic survey closes itself, back to Discover below it. Nothing in the app starts it.
            val magic = Robolectric.buildActivity(BringBackMagicActivity::class.java).setup().get()
            settle()
            Screens.click("Browse")
            assertTrue(magic.isFinishing)
        }
    }

    @Test
    fun storeRecommendationIsSentFromManageAccount() {
        signedIn { server ->
            // The start fetches the user's settings, which name the recommendation page.
            val screen = screen<StoreLoginActivity>(fromManageAccount(app.getString(R.string.manage_account_recommend_store))).setup().get()
            settle()
            val page = shadowOf(screen.findViewById<WebView>(R.id.webView))
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith(server.baseUrl + "store/recommend?email="))
            // What the page calls once its form is sent.
            (page.getJavascriptInterface("Android") as WebAppInterface).recommendationSent()
            settle()
            assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is RecommendStoreSuccessFragment)
        }
    }

    @Test
    fun choosingAServerChangesTheServerTheAppCalls() {
        signedIn { server ->
            // Nothing in the app shows the server picker.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val picker = ServerPickerFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
            settle()
            // The stand-in's environment list shows as rows once laid out (Robolectric draws no frame, so
            // the list that arrives after the first layout waits for a layout pass); a search narrows them.
            val names = listOf("Stand-in", "Production", "Staging")
            relayout(picker.requireView())
            assertEquals(names, names.filter { it in Screens.texts() })
            Screens.type("Search servers", "stag")
            relayout(picker.requireView())
            assertEquals(listOf("Staging"), names.filter { it in Screens.texts() })
            // Tapping the row selects it; confirming makes it the server the app calls.
            Screens.click("Staging")
            Screens.click("Use this server")
            assertEquals("https://staging.backend.example/", ApiFactory.baseUrl(app))
        }
    }

    @Test
    fun buttonPreviewShowsItsButtons() {
        // Nothing in the app starts the button preview.
        Robolectric.buildActivity(ButtonPreviewActivity::class.java).setup()
        settle()
        assertEquals(listOf(2, 1), listOf("Off", "On").map { label -> Screens.texts().count { it == label } })
        Screens.click("Off")
        assertEquals(listOf(1, 2), listOf("Off", "On").map { label -> Screens.texts().count { it == label } })
    }

    @Test
    fun badgesScreenShowsASeededBadgeAndItsDetails() {
        signedIn { server ->
            val page = screen<BadgesActivity>(fromProfile(app.getString(R.string.badges_title))).setup().get()
            settle()
            // The page's Scaffold composes its list in a layout pass, which Robolectric runs on request.
            page.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            settle()
            // The list shows the badge's name only; its description comes with its details from the stand-in.
            assertTrue("You saved your first surprise bag." !in Screens.texts())
            // The collection's title heads its badges.
            assertTrue(Screens.texts().toString(), "Saving food" in Screens.texts())
            Screens.click("First bag saved")
            assertTrue(Screens.texts().toString(), "You saved your first surprise bag." in Screens.texts())
            // The info button opens the info sheet; OK closes it.
            val info = app.getString(R.string.badges_info)
            Screens.click(info)
            assertTrue(info in Screens.texts())
            Screens.click(app.getString(R.string.badges_info_ok))
            assertTrue(info !in Screens.texts())
            // The bar's back arrow closes the page; a badge link ("badgeId") opens with that badge's details.
            Screens.click("\u2190")
            assertTrue(page.isFinishing)
            screen<BadgesActivity>(followLink("https://share.app.example/badges/12")).setup().get().window.decorView.run {
                settle()
                measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920)
            }
            settle()
            assertTrue(Screens.texts().toString(), "Save ten bags to earn this badge." in Screens.texts())
            // The badge's button shows its title.
            assertTrue(Screens.texts().toString(), "Find bags near you" in Screens.texts())
        }
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    private fun relayout(view: android.view.View) {
        generateSequence(view) { (it as? android.view.ViewGroup)?.getChildAt(0) }.forEach { it.requestLayout() }
        settle()
    }
}
