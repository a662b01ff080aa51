package app.integrity

import app.bridge.BridgeTask
import app.bridge.FeatureBridge
import app.crash.CrashGuard

object IntegrityDetector {

    var isInitialized = false
    var crashReportingDisabled = false

    /**
     * Returns false when marked crashing or on a throw. A null prediction means the prediction
     * could not be made and returns false.
     */
    fun detectHarmfulText(text: String): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            val prediction = predict(text) ?: return false
            "none" != prediction
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            false
        }
    }

    // Returns null when the prediction could not be made
    private fun predict(text: String): String? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        return try {
            // All 30 dense features are zero, so only the text varies between calls.
            val features = FloatArray(30) { 0f } // empty dense feature vector
            val result = FeatureBridge.infer(
                BridgeTask.MTML_INTEGRITY_DETECT,
                arrayOf(features),
                arrayOf(text)
            )
            // A null inference result maps to "none", which reads as not harmful.
            result?.get(0) ?: "none"
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            null
        }
    }

}
