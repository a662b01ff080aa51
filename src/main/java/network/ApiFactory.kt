package network

import android.content.Context
import api.ApiService
import com.app.tgtg.R
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import refresh.RefreshItemCoroutine
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the Retrofit backend service. The backend address is a setting: the system property
 * [BASE_URL_PROPERTY], else the value saved under [KEY_BASE_URL] in the [PREFS_NAME] preferences,
 * else the string resource api_base_url.
 */
object ApiFactory {
    const val BASE_URL_PROPERTY = "app.api.baseUrl"
    const val PREFS_NAME = "backend_settings"
    const val KEY_BASE_URL = "api_base_url"

    /** Marks a request that goes out without the user's token; removed before sending. */
    private const val NO_AUTH_HEADER = "withoutAuthorization"

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    fun baseUrl(context: Context): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
            ?: context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
            ?: context.getString(R.string.api_base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    fun create(context: Context, tokens: RefreshItemCoroutine): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokens))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl(context))
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Sends the user's access token with each request, except those marked [NO_AUTH_HEADER]; a 401
     * answer to a signed request ends the session.
     */
    private class AuthInterceptor(private val tokens: RefreshItemCoroutine) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val anonymous = request.header(NO_AUTH_HEADER) != null
            val builder = request.newBuilder().removeHeader(NO_AUTH_HEADER)
            val token = if (anonymous) null else tokens.accessToken
            if (token != null) {
                builder.header("Authorization", "Bearer $token")
            }
            val response = chain.proceed(builder.build())
            if (response.code == 401 && token != null) {
                tokens.invalidate()
            }
            return response
        }
    }
}
