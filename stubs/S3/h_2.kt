// Stand-in name for the image loader's view helper: c(view) is the view's request manager,
// kept in the view's tags and created (and attached as its attach listener) on first use.
package S3

import android.view.View
import app.imageloading.ViewTargetRequestManager

object h_2 {
    @JvmStatic
    fun c(view: View): ViewTargetRequestManager {
        val key = coil.base.R.id.coil_request_manager
        (view.getTag(key) as? ViewTargetRequestManager)?.let { return it }
        synchronized(view) {
            (view.getTag(key) as? ViewTargetRequestManager)?.let { return it }
            return ViewTargetRequestManager(view).also {
                view.addOnAttachStateChangeListener(it)
                view.setTag(key, it)
            }
        }
    }
}
