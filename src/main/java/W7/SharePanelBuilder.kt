/*
 * Builds the sharing UI and its payloads for an Activity. It creates round share buttons tagged
 * with a SharingButtonTag, lists one for each of three social apps found installed plus a generic
 * one, and builds a plain-text send intent. createShareImageUri draws a centred message onto a
 * drawable resource, saves it as a JPEG under the app's files directory and returns a FileProvider
 * URI for it. The image counter is per instance, so file names restart at 0 for each new builder.
 */
package W7

import app.common.ContextUtils

import app.common.DimensionUtils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.app.tgtg.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import logging.Logger

import app.common.ContextColors

import v1.ColorCompat

class SharePanelBuilder(val context: Activity) {

    /**
     * Prefixes each saved image name and rises once per call, so one builder writes
     * 0_latestShare.jpg, then 1_latestShare.jpg, and so on.
     */
    private var imageCounter = 0
    var buttonSize = DimensionUtils.dpToPx(48)
    private val buttonMargin = DimensionUtils.dpToPx(10)
    private val buttonElevation = 10

    companion object {
        @JvmStatic
        fun createShareIntent(sharingUrl: String, subject: String?): Intent {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", sharingUrl)
            if (subject != null) {
                // The subject extra is added only when a subject is given.
                intent.putExtra("android.intent.extra.SUBJECT", subject)
            }
            // grants read access to shared URIs
            intent.flags = 1
            return intent
        }
    }

    fun createShareButton(tag: SharingButtonTag, background: Int): Button {
        val button = Button(context)
        button.width = buttonSize
        button.height = buttonSize
        button.elevation = buttonElevation.toFloat()

        // Both dimensions start as WRAP_CONTENT and are then fixed to buttonSize, so each button
        // is 48dp square.
        val params = LinearLayout.LayoutParams(-2, -2)
        // The bottom margin is doubled: 10dp on three sides and 20dp below.
        params.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin * 2)
        params.width = buttonSize
        params.height = buttonSize
        button.layoutParams = params

        button.tag = tag
        button.background = ContextUtils.getDrawable(context, background)

        // The tag's toString becomes the spoken description only when this accessibility check
        // returns true.
        if (DimensionUtils.isAccessibilityEnabled(context)) {
            button.contentDescription = button.tag.toString()
        }

        return button
    }

    /** The share image's URI, or null when the image could not be written. */
    fun createShareImageUri(resId: Int): Uri? {
        val bmp = BitmapFactory.decodeResource(context.resources, resId)
        val message = context.getString(R.string.share_text_1)

        // A decoded resource bitmap is normally immutable, and Canvas needs a mutable one, so a
        // mutable copy is drawn on instead.
        val workingBmp = bmp.copy(bmp.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(workingBmp)

        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextColors.getColor(context, R.color.share_text_color)
            textSize = DimensionUtils.dpToPx(70).toFloat()
            typeface = ColorCompat.getFont(context, R.font.figtree_bold)
        }

        // Leaves 200dp in total for side margins. For example, on a 1080px-wide image where 200dp
        // is 400px, the text wraps at 680px and starts at x = 200.
        val textWidth = canvas.width - DimensionUtils.dpToPx(200)
        val textLayout = StaticLayout(
            message, paint, textWidth,
            Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
        )

        val textHeight = textLayout.height
        val x = (workingBmp.width - textWidth) / 2.0f
        // The text block is centred vertically by its laid-out height, which grows with the number
        // of wrapped lines.
        val y = (workingBmp.height - textHeight) / 2.0f

        // Saving and restoring the canvas keeps the translation from affecting any later drawing.
        canvas.save()
        canvas.translate(x, y)
        textLayout.draw(canvas)
        canvas.restore()

        val shareDir = File(context.filesDir.toString() + "/tgtg_share")
        if (!shareDir.exists()) {
            // mkdir creates only this one level, which works because filesDir already exists.
            shareDir.mkdir()
        }

        val imageFile = File(
            context.filesDir.toString() + "/tgtg_share/" + imageCounter + "_latestShare.jpg"
        )
        imageCounter++

        try {
            FileOutputStream(imageFile).use { out ->
                if (!workingBmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    // A failed JPEG encode is turned into an exception so it goes down the same
                    // log-and-return-null path as stream errors.
                    throw IOException("Could not write share image")
                }
                out.flush()
                out.close()
            }
        } catch (e: Exception) {
            Logger.logError(e)
            return null
        }

        // getUriForFile needs this authority to match a declared FileProvider whose paths cover
        // tgtg_share; otherwise it throws instead of returning null.
        return FileProvider.getUriForFile(context, "com.app.tgtg", imageFile)
    }

    fun buildShareOptions(): ArrayList<Button> {
        val shareOptions = ArrayList<Button>()
        // Buttons appear in a fixed order of Facebook, Instagram and Snapchat, each only if
        // installed, with the generic option always last, so the list holds one to four buttons.
        if (isAppInstalled("com.facebook.katana")) {
            shareOptions.add(createShareButton(SharingButtonTag.FACEBOOK, R.drawable.ic_share_facebook))
        }
        if (isAppInstalled("com.instagram.android")) {
            shareOptions.add(createShareButton(SharingButtonTag.INSTAGRAM, R.drawable.ic_share_instagram))
        }
        if (isAppInstalled("com.snapchat.android")) {
            shareOptions.add(createShareButton(SharingButtonTag.SNAPCHAT, R.drawable.ic_share_snapchat))
        }
        shareOptions.add(createShareButton(SharingButtonTag.GENERIC, R.drawable.ic_share_other))
        return shareOptions
    }

    fun isAppInstalled(appName: String): Boolean {
        return try {
            // A missing package throws NameNotFoundException, which is reported as false. On
            // Android 11 and later, packages this app may not query also count as missing.
            context.packageManager.getApplicationInfo(appName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
