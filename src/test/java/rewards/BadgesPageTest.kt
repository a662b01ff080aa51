package rewards

import android.view.View.MeasureSpec
import com.app.tgtg.activities.badges.BadgesActivity
import network.ApiFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile.Screens
import server.BackendServer
import support.signIn

/** The badges page (OrderScreens.kt's BadgesScreen): its bar's back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class BadgesPageTest {
    @Test
    fun theBarsBackArrowClosesThePage() {
        BackendServer().start().use { server ->
            System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl)
            signIn(server, server.data.users().first().email)
            val page = Robolectric.buildActivity(BadgesActivity::class.java).setup().get()
            Screens.settle()
            // The page's Scaffold composes its bar and list in a layout pass, which Robolectric runs on request.
            page.window.decorView.run {
                measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            Screens.settle()
            Screens.click("\u2190")
            assertTrue(page.isFinishing)
        }
    }
}
