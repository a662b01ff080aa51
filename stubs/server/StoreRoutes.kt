/*
 * Stand-in for the backend's store onboarding (the real backend and its store sign-up site can't be
 * had): the onboarding settings name this stand-in's sign-up page for the signed-in user, and the
 * page is a small form with the user's e-mail that, when sent, tells the app through its
 * OnboardingBridge ("Android" JavaScript interface) that the onboarding is completed.
 */
package server

import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal const val STORE_SIGNUP_PAGE = "/store/signup"

internal fun BackendServer.storeRoute(call: BackendServer.Call): BackendServer.Answer? = when (call.path.trimEnd('/')) {
    "/api/app/v1/myStoreOnboardingSettings" -> BackendServer.Answer(200, JsonObject(mapOf("onboarding_url" to
        JsonPrimitive("${baseUrl.trimEnd('/')}$STORE_SIGNUP_PAGE?email=${URLEncoder.encode(call.session!!.user.email, "UTF-8")}"))))
    else -> null
}

/** The sign-up page, for whoever has its address; its e-mail field holds the query's e-mail. */
internal fun storeSignupPage(call: BackendServer.Call): BackendServer.Answer {
    val email = call.query["email"].orEmpty().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
    val page = """<!DOCTYPE html><html><body><h1>Sign up your store</h1>
        |<form onsubmit="Android.onboarding('ONBOARDING_COMPLETED'); return false;">
        |<input name="store" placeholder="Store name" required><input name="email" type="email" value="$email" required>
        |<button type="submit">Sign up</button></form></body></html>""".trimMargin()
    return BackendServer.Answer(200, bytes = page.encodeToByteArray(), contentType = "text/html; charset=utf-8")
}
