/*
 * Replaces the framework's hidden PdfProcessor under Robolectric with a text scan. create reads
 * the whole file and takes the page count and one page size from the PDF source, and the getters
 * return them. Rendering, page retain and release, and teardown do nothing.
 */
package order

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric has no PDF engine (the device's pdfium library behind PdfRenderer): this shadow of
 * the framework's PDF processor reads a document's page count and page size, and draws nothing.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var pages = 0
    private var width = 0
    private var height = 0

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = FileInputStream(input.fileDescriptor).readBytes().decodeToString()
        // "/Count 3" gives 3. With no match the count is 0.
        pages = Regex("/Count (\\d+)").find(text)?.groupValues?.get(1)?.toInt() ?: 0
        // "/MediaBox [0 0 612 792]" gives width 612 and height 792. With no match the earlier
        // values stay.
        Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").find(text)?.groupValues?.let {
            width = it[1].toInt()
            height = it[2].toInt()
        }
    }

    @Implementation
    fun getNumPages(): Int = pages

    /**
     * Every page reports the same size, whatever its index.
     */
    @Implementation
    fun getPageWidth(page: Int): Int = width

    @Implementation
    fun getPageHeight(page: Int): Int = height

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) = Unit

    @Implementation
    fun retainPage(page: Int) = Unit

    @Implementation
    fun releasePage(page: Int) = Unit

    @Implementation
    fun ensurePdfDestroyed() = Unit
}
