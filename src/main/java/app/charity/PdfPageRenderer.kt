/*
 * Renders the first page of the PDF at path into a bitmap of the page's size and publishes it
 * through the view model's file live data. Opening and rendering run on the caller's dispatcher,
 * IO in the shown caller, and only the publish switches to Main, because LiveData values must be
 * set there.
 */
package app.charity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renderPdfPage(viewModel: CharityDocumentsViewModel, path: String) {
    // A missing file makes open throw, and the exception reaches the caller rather than the
    // document live data.
    val renderer = PdfRenderer(
        ParcelFileDescriptor.open(
            File(path),
            ParcelFileDescriptor.MODE_READ_ONLY
        )
    )
    // use closes the page once the bitmap is filled, then the renderer and its file descriptor.
    val bitmap = renderer.use { pdf ->
        pdf.openPage(0).use { page ->
        val pageBitmap = Bitmap.createBitmap(
            page.width,
            page.height,
            Bitmap.Config.ARGB_8888
        )
        // Filling white first makes any area the page leaves transparent show up white.
        Canvas(pageBitmap).apply {
            drawColor(Color.WHITE)
            drawBitmap(pageBitmap, 0f, 0f, null)
        }
        // The null clip and transform make the page fill the whole bitmap.
        page.render(
            pageBitmap,
            null,
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )
        pageBitmap
        }
    }
    withContext(Dispatchers.Main) {
        viewModel.fileLiveData.value = bitmap
    }
}
