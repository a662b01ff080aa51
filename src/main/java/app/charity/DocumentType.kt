package app.charity

import android.os.Environment

/**
 * The documents a charity pickup comes with. Both are PDF files, stored by the download manager
 * in the app's external documents directory and opened with an app that reads PDF, or else shown
 * by the charity documents screen.
 */
enum class DocumentType {
    PICKUP_DOCUMENT,
    MANIFEST;

    /** The external files directory the document is saved in. */
    fun directory(): String = Environment.DIRECTORY_DOCUMENTS

    fun mimeType(): String = "application/pdf"
}
