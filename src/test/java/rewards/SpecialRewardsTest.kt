package rewards

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import data.AuthRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import refresh.RefreshItemCoroutine
import server.BackendServer
import specialrewards.SpecialRewardViewModel

/** The special rewards screen, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpecialRewardsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun listsRewardsAndRedeemingOneChangesIt() {
        BackendServer().start().use { server ->
            System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl)
            val email = server.data.users().first().email
            runBlocking {
                val tokens = RefreshItemCoroutine(app)
                val auth = AuthRepository(ApiFactory.create(app, tokens), tokens)
                val started = auth.authenticateByEmail(email).body()!!
                auth.authenticateByPin(email, server.data.codeFor(email)!!, started.pollingId)
            }
            // The phone is online, so the screen loads its rewards as it resumes.
            val network = app.getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
            val screen = Robolectric.buildActivity(SpecialRewardsActivity::class.java).setup().get()
            settle()
            fun statuses() = screen.viewModel.rewardsFlow.value!!.specialRewards!!.associate { it.id to it.status }
            assertEquals(mapOf("7001" to "CLAIMED", "7002" to "EXPIRED"), statuses())
            // The reward sheet's view model, as the screen's factory makes it.
            val repository = (app as MainApplication).singletonComponent.rewardRepositoryProvider.get()
            val expired = SpecialRewardViewModel(repository).apply { rewardId = "7002" }
            runBlocking { expired.redeem() }
            assertFalse(expired.redeemed.value)
            val sheet = SpecialRewardViewModel(repository).apply { rewardId = "7001" }
            runBlocking { sheet.redeem() }
            assertTrue(sheet.redeemed.value)
            screen.viewModel.loadRewards()
            settle()
            assertEquals(mapOf("7001" to "REDEEMED", "7002" to "EXPIRED"), statuses())
        }
    }

    private fun settle() = repeat(20) {
        Thread.sleep(25)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
