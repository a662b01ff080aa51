package network

import android.content.Context
import api.ApiService
import com.app.tgtg.R
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import refresh.RefreshItemCoroutine
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the Retrofit backend service. The backend address is a setting: the server chosen in the
 * developer menu (saved under [KEY_BASE_URL] in the [PREFS_NAME] preferences), else the system
 * property [BASE_URL_PROPERTY], else the string resource api_base_url. A call to an absolute URL on
 * another host (the environment list) goes to that backend's host.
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
        val url = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_BASE_URL, null)
            ?: System.getProperty(BASE_URL_PROPERTY)
            ?: context.getString(R.string.api_base_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    fun create(context: Context, tokens: RefreshItemCoroutine): ApiService {
        val base = baseUrl(context).toHttpUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val url = chain.request().url
                chain.proceed(if (url.host == base.host) chain.request() else
                    chain.request().newBuilder().url(url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build())
            }
            .addInterceptor(AuthInterceptor(tokens))
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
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
