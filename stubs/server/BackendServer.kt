/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) that serves the api/ApiService.kt endpoints of the start-up
 * and sign-in jobs, and the seeded stores and items, from the in-memory data of [BackendData].
 * Email sign-in codes are made at random and printed on stdout, as the email would bring them.
 * Third-party sign-in is refused, as the sign-in service stand-in refuses a user who cancels.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class BackendServer(val data: BackendData = BackendData.load(), port: Int = 0) : AutoCloseable {

    internal class Answer(val status: Int, val body: JsonElement? = null, val bytes: ByteArray? = null, val contentType: String = "application/json")

    /** One request: [query] holds the URL's query parameters. */
    internal class Call(val path: String, val body: JsonObject, val session: BackendData.Session?, val bearer: String?, val query: Map<String, String> = emptyMap())

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** Called with each request's path before it is answered: a test may hold a route's answer back here. */
    @Volatile var beforeAnswer: (String) -> Unit = {}

    /** The address to give the app (system property app.api.baseUrl). */
    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/") { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool { task -> Thread(task, "backend-stand-in").apply { isDaemon = true } }
    }

    fun start(): BackendServer {
        http.start()
        println("Backend stand-in serving at $baseUrl")
        return this
    }

    override fun close() {
        http.stop(0)
    }

    private fun respond(exchange: HttpExchange) {
        beforeAnswer(exchange.requestURI.path)
        val answer = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val multipart = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")
            val body = if (multipart) JsonObject(mapOf("multipart" to JsonPrimitive(text)))
                else if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text) as? JsonObject
            val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            if (body == null) Answer(400) else route(Call(exchange.requestURI.path, body, bearer?.let(data::session), bearer, query))
        } catch (e: IllegalArgumentException) {
            Answer(400)
        }
        val bytes = answer.bytes ?: answer.body?.toString()?.encodeToByteArray()
        if (bytes == null) {
            exchange.sendResponseHeaders(if (answer.status == 200) 204 else answer.status, -1)
        } else {
            exchange.responseHeaders.set("Content-Type", answer.contentType)
            exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun route(call: Call): Answer {
        val path = call.path.trimEnd('/')
        if (path.startsWith(PICKUP_DOCUMENT)) return pickupDocument(call)
        if (path == STORE_SIGNUP_PAGE) return storeSignupPage(call)
        if (path == STORE_RECOMMEND_PAGE) return storeRecommendPage(call)
        if (path == MY_STORE_PAGE) return myStorePage()
        if (call.session != null) areaRoutes.firstNotNullOfOrNull { it(this, call) }?.let { return it }
        return when {
            // A token the server did not give out (or has ended) is refused on every call.
            call.bearer != null && call.session == null -> Answer(401)
            path == "/api/app/v1/onStartup" -> Answer(200, data.startup)
            path == "/api/app/v1/app_settings" -> Answer(200, data.appSettings)
            path == "/api/auth/v5/authByEmail" -> authByEmail(call)
            path == "/api/auth/v5/authByRequestPin" -> authByPin(call)
            path == "/api/auth/v5/authByRequestPollingId" -> authByPollingId(call)
            path == "/api/auth/v5/signUpByEmail" -> signUpByEmail(call)
            // The sign-in service's token can't be checked: the user did not sign in there.
            path == "/api/auth/v5/loginByThirdParty" || path == "/api/auth/v5/signUpByThirdParty" -> Answer(401)
            !known(path) -> Answer(404)
            call.session == null -> Answer(401)
            path == "/api/auth/v5/logout" -> {
                data.endSession(call.bearer!!)
                Answer(200)
            }
            path.startsWith(STORE) -> data.store(path.removePrefix(STORE), call.body["origin"] as? JsonObject)?.let { Answer(200, it) } ?: Answer(404)
            else -> data.item(path.removePrefix(ITEM))?.let { Answer(200, it) } ?: Answer(404)
        }
    }

    private fun known(path: String) = path == "/api/app/v1/user_settings" || path == "/api/auth/v5/logout" ||
        (path.startsWith(STORE) && path.length > STORE.length) || (path.startsWith(ITEM) && path.length > ITEM.length)

    /** A known email gets a new code (state WAIT with a polling id); an unknown one must accept the terms first. */
    private fun authByEmail(call: Call): Answer {
        val email = call.body.string("email") ?: return Answer(400)
        val user = data.user(email) ?: return Answer(200, buildJsonObject { put("state", JsonPrimitive("TERMS")) })
        val login = data.newLogin(user)
        println("Backend stand-in: sign-in code for ${user.email} is ${login.code}")
        return Answer(200, buildJsonObject {
            put("state", JsonPrimitive("WAIT"))
            put("polling_id", JsonPrimitive(login.pollingId))
        })
    }

    private fun authByPin(call: Call): Answer {
        val email = call.body.string("email") ?: return Answer(400)
        val code = call.body.string("request_pin") ?: return Answer(400)
        val session = data.signInWithCode(email, code, call.body.string("request_polling_id")) ?: return Answer(400)
        return Answer(200, tokens(session))
    }

    /** The link in the email is never opened here: a known polling id gets no content, so the app waits for the code. */
    private fun authByPollingId(call: Call): Answer {
        val email = call.body.string("email") ?: return Answer(400)
        val pollingId = call.body.string("request_polling_id") ?: return Answer(400)
        return if (data.pollingIdFor(email) == pollingId) Answer(204) else Answer(400)
    }

    /** Creates the user and signs them in; an email that already has an account is refused. */
    private fun signUpByEmail(call: Call): Answer {
        val email = call.body.string("email")?.takeIf { it.contains('@') } ?: return Answer(400)
        if (data.user(email) != null) return Answer(409)
        val user = data.addUser(email, null, call.body.string("country_id"))
        return Answer(200, buildJsonObject { put("login_response", tokens(data.startSession(user))) })
    }

    private fun tokens(session: BackendData.Session) = buildJsonObject {
        put("access_token", JsonPrimitive(session.accessToken))
        put("refresh_token", JsonPrimitive(session.refreshToken))
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    companion object {
        /**
         * The routes of each job's area, in the files beside this one: each answers the signed-in
         * calls of its paths and gives null for any other path.
         */
        private val areaRoutes: List<BackendServer.(Call) -> Answer?> = listOf(
            // A charity user's discover is the charity area's, so it is asked first.
            BackendServer::charityRoute,
            BackendServer::discoverRoute,
            BackendServer::itemRoute,
            BackendServer::orderRoute,
            BackendServer::invitationRedeemRoute,
            BackendServer::browseRoute,
            BackendServer::supportRoute,
            BackendServer::profileRoute,
            BackendServer::rewardsRoute,
            BackendServer::checkoutRoute,
            BackendServer::storeRoute,
            BackendServer::referralRoute,
        )

        private const val STORE = "/api/store/v4/"
        private const val ITEM = "/api/item/v8/"
    }
}
