package server

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import data.AuthRepository
import kotlinx.coroutines.runBlocking
import network.ApiFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refresh.RefreshItemCoroutine

/** The email sign-in through the app's own auth repository and API factory, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tokens = RefreshItemCoroutine(context)
    private val api = run {
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.baseUrl)
        ApiFactory.create(context, tokens)
    }
    private val auth = AuthRepository(api, tokens)

    @After
    fun stop() {
        server.close()
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
    }

    @Test
    fun emailThenCodeSignsInAndOpensTheUsersCalls() = runBlocking {
        assertEquals(401, api.getUserSettings().code())
        val started = auth.authenticateByEmail("ann@example.com").body()!!
        assertEquals("WAIT", started.state)
        assertEquals(204, auth.authenticateByPollingId("ann@example.com", started.pollingId!!).code())
        val code = server.data.codeFor("ann@example.com")!!
        assertTrue(auth.authenticateByPin("ann@example.com", code, started.pollingId).isSuccessful)
        assertNotNull(tokens.accessToken)
        assertEquals(200, api.getUserSettings().code())
    }

    @Test
    fun wrongCodeIsRefusedAndUnknownEmailGoesToTerms() = runBlocking {
        val started = auth.authenticateByEmail("ben@example.com").body()!!
        val wrong = if (server.data.codeFor("ben@example.com") == "000000") "111111" else "000000"
        assertEquals(400, auth.authenticateByPin("ben@example.com", wrong, started.pollingId).code())
        assertFalse(tokens.isLoggedIn)
        assertEquals("TERMS", auth.authenticateByEmail("new@example.com").body()!!.state)
    }

    @Test
    fun signUpCreatesTheUserAndSignsIn() = runBlocking {
        assertTrue(auth.signUpByEmail("new@example.com", null, false, false).isSuccessful)
        assertTrue(tokens.isLoggedIn)
        assertEquals("WAIT", auth.authenticateByEmail("new@example.com").body()!!.state)
        assertEquals(409, auth.signUpByEmail("new@example.com", null, false, false).code())
    }
}
