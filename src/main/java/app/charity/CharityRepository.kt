package app.charity

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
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

    /** The stored document of [type] for the order [orderId], or null (as [findDocument]). */
    fun getFile(type: DocumentType, orderId: String?): File? = findDocument(type, orderId)

    /**
     * Has the download manager fetch the document at [url] into the file [findDocument] looks
     * for, and returns the download's id, which its completion broadcast carries.
     */
    fun saveDocument(type: DocumentType, url: String, orderId: String?): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(type.mimeType())
            .setDestinationInExternalFilesDir(context, type.directory(), n_2.z("Charity_", orderId))
        return downloadManager.enqueue(request)
    }
}
