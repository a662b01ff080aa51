package rewards

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.UserData
import data.AuthRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import refresh.RefreshItemCoroutine
import server.BackendServer

/** The demographics questionnaire, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DemographicsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun answersPageByPageReachTheStandIn() {
        BackendServer().start().use { server ->
            System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl)
            val user = server.data.users().first()
            runBlocking {
                val tokens = RefreshItemCoroutine(app)
                val auth = AuthRepository(ApiFactory.create(app, tokens), tokens)
                val started = auth.authenticateByEmail(user.email).body()!!
                auth.authenticateByPin(user.email, server.data.codeFor(user.email)!!, started.pollingId)
            }
            (app as MainApplication).singletonComponent.userRepositoryProvider.get()
                .setUser(UserData(demographicsScreens = listOf(DemographicsScreens.FIRST, DemographicsScreens.SECOND)))
            val activity = Robolectric.buildActivity(DemographicsActivity::class.java).setup().get() as FragmentActivity
            settle()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val questions = navHost.childFragmentManager.fragments.filterIsInstance<DemographicsQuestionsFragment>().single()
            val model = questions.viewModel
            assertEquals(DemographicsScreens.FIRST, model.backStack.last())
            // What the first page's answer and submit callbacks do.
            model.updateBackStack("18-24") { activity.finish() }
            model.submitAnswer(DemographicsScreens.FIRST)
            settle()
            assertEquals(DemographicsScreens.SECOND, model.backStack.last())
            model.updateBackStack("student") { activity.finish() }
            model.submitAnswer(DemographicsScreens.SECOND)
            settle()
            assertTrue(activity.isFinishing)
            assertEquals(mapOf("FIRST" to "18-24", "SECOND" to "student"), server.data.demographics.answers[user.userId])
        }
    }

    private fun settle() = repeat(20) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
