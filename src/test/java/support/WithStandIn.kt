package support

import network.ApiFactory
import org.junit.After
import org.junit.Before
import server.BackendData
import server.BackendServer

/** Starts the backend stand-in and points the app at it. */
fun startStandIn(): BackendServer = BackendServer().start().also { System.setProperty(ApiFactory.BASE_URL_PROPERTY, it.baseUrl) }

/** Runs [test] against a fresh backend stand-in with its first seeded user signed in, then closes the stand-in. */
fun <T> signedIn(test: (BackendServer) -> T): T = startStandIn().use { server ->
    signIn(server, server.data.users().first().email)
    test(server)
}

/** Runs each test of the class against a fresh backend stand-in; with [signIn], [signedInUser] is signed in first. */
abstract class WithStandIn(private val signIn: Boolean) {
    protected lateinit var server: BackendServer

    protected open fun signedInUser(): BackendData.User = server.data.users().first()

    @Before
    fun setUpStandIn() {
        server = startStandIn()
        if (signIn) support.signIn(server, signedInUser().email)
    }

    @After
    fun closeStandIn() = server.close()
}
