/*
 * Observes the document screen's live data, with kind choosing how a value is handled: 0 loads an
 * image URL into the document image view, 1 shows an already rendered bitmap, and any other kind
 * treats the value as a failure.
 */
package app.charity

import Sd.c_2
import android.graphics.Bitmap
import android.widget.Toast
import androidx.lifecycle.Observer
import com.app.tgtg.R
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import app.common.loadImage

class DocumentObserver(
    val activity: CharityDocumentsActivity,
    val kind: Int,
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                val imageUrl = t as String
                loadImage(
                    imageUrl,
                    activity.binding.documentImage
                )
            }
            1 -> {
                val bitmap = t as Bitmap
                activity.binding.documentImage.setImageBitmap(bitmap)
            }
            else -> {
                // The cast throws for anything but a Throwable, so other kinds must only observe
                // holders that carry errors.
                val error = t as Throwable
                Toast.makeText(
                    activity,
                    R.string.generic_alert_body,
                    Toast.LENGTH_SHORT
                ).show()
                c_2.a.d(error)
                // The user sees a generic alert, the error is logged, and the screen is then left
                // through the back dispatcher.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
