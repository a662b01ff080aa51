package components

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A vibration played when an animation reaches a marker whose name contains [name] (any case);
 * it lasts [durationMillis].
 */
class HapticMarker(val name: String, val durationMillis: Long = 50L) {

    fun vibrate(vibrator: Vibrator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(durationMillis)
        }
    }
}
