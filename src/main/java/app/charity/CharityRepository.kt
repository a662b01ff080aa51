package app.charity

import android.app.DownloadManager
import android.content.Context
import androidx.activity.n_2
import java.io.File

class CharityRepository(
    val context: Context,
) {
    /**
     * The service is looked up once, at construction.
     */
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun findDocument(
        type: DocumentType,
        orderId: String?,
    ): File? {
        // The file sits in the app's external files directory for this document type.
        val document = File(
            context.getExternalFilesDir(type.directory()),
            n_2.z("Charity_", orderId)
        )

        // A missing file gives null rather than a File that does not exist.
        return when {
            document.exists() -> document
            else -> null
        }
    }
}
