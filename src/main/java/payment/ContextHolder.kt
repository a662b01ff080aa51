package payment

import android.content.Context
import com.app.tgtg.model.local.payment.ResumePaymentData
import com.app.tgtg.model.remote.modelJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The payment a screen is to resume when the user comes back from a payment redirect, kept per
 * screen (the view model's name) in the app's private preferences. Screens read it with [load].
 */
class ContextHolder(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("resume_payment", Context.MODE_PRIVATE)

    /** The payment kept for [key], or null when there is none or it can't be read. */
    suspend fun load(key: String): ResumePaymentData? = withContext(Dispatchers.IO) {
        prefs.getString(key, null)?.let {
            runCatching { modelJson.decodeFromString(ResumePaymentData.serializer(), it) }.getOrNull()
        }
    }
}
