/*
 * Stand-in for the backend's store onboarding (the real backend and its store sign-up site can't be
 * had): the onboarding settings name this stand-in's sign-up page for the signed-in user, and the
 * page is a small form with the user's e-mail that, when sent, tells the app through its
 * OnboardingBridge ("Android" JavaScript interface) that the onboarding is completed. The user
 * settings name its store recommendation page, whose form sends the recommendation here and then
 * tells the app through its WebAppInterface ("Android"), and suggest the phone country code of the
 * user's country. Business mode's My store tab opens its plain My store page.
 */
package server

import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal const val STORE_SIGNUP_PAGE = "/store/signup"
internal const val STORE_RECOMMEND_PAGE = "/store/recommend"
internal const val MY_STORE_PAGE = "/mystore"

internal fun BackendServer.storeRoute(call: BackendServer.Call): BackendServer.Answer? = when (call.path.trimEnd('/')) {
    "/api/app/v1/myStoreOnboardingSettings" -> BackendServer.Answer(200, JsonObject(mapOf("onboarding_url" to
        JsonPrimitive("${baseUrl.trimEnd('/')}$STORE_SIGNUP_PAGE?email=${URLEncoder.encode(call.session!!.user.email, "UTF-8")}"))))
    // The phone country code suggested is that of the user's country (seed key "phone_country_codes"), else the settings' own.
    "/api/app/v1/user_settings" -> BackendServer.Answer(200, JsonObject(data.userSettings + ("user_store_recommendation_url" to
        JsonPrimitive("${baseUrl.trimEnd('/')}$STORE_RECOMMEND_PAGE?email=${URLEncoder.encode(call.session!!.user.email, "UTF-8")}")) +
        listOfNotNull((data.seed["phone_country_codes"] as? JsonObject)?.get(call.session.user.countryId)?.let { "phone_country_code_suggestion" to it })))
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

/** The My store page; the tab's address names no user, so it is the same plain page for whoever opens it. */
internal fun myStorePage(): BackendServer.Answer = BackendServer.Answer(200, contentType = "text/html; charset=utf-8",
    bytes = "<!DOCTYPE html><html><body><h1>My store</h1><p>Your store's bags and orders.</p></body></html>".encodeToByteArray())

/**
 * The recommendation page, for the query's e-mail: asked for without a body it is a form (store and
 * city); the form's JSON post is kept as that user's recommendation, and the page then calls the app.
 */
internal fun BackendServer.storeRecommendPage(call: BackendServer.Call): BackendServer.Answer {
    val email = call.query["email"] ?: return BackendServer.Answer(400)
    if (call.body.isNotEmpty()) {
        if ((call.body["store"] as? JsonPrimitive)?.content.isNullOrBlank()) return BackendServer.Answer(400)
        data.storeRecommendations += JsonObject(call.body + ("email" to JsonPrimitive(email)))
        return BackendServer.Answer(200)
    }
    val page = """<!DOCTYPE html><html><body><h1>Recommend a store</h1>
        |<form onsubmit="fetch(location.href, {method: 'POST', headers: {'Content-Type': 'application/json'},
        |body: JSON.stringify({store: this.store.value, city: this.city.value})}).then(function (r) { if (r.ok) Android.recommendationSent(); });
        |return false;"><input name="store" placeholder="Store name" required><input name="city" placeholder="City">
        |<button type="submit">Recommend</button></form></body></html>""".trimMargin()
    return BackendServer.Answer(200, bytes = page.encodeToByteArray(), contentType = "text/html; charset=utf-8")
}
