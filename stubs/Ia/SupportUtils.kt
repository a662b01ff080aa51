// Stand-in for shrunk library helpers: the in-app update manager factory of
// com.google.android.play:app-update (here the library's FakeAppUpdateManager, which reports no
// update) and the child-view lookup of androidx.viewbinding (ViewBindings.findChildViewById).
package Ia

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object SupportUtils {
    @JvmStatic
    fun createUpdateManager(context: Context): AppUpdateManager = AppUpdateManager(FakeAppUpdateManager(context))

    /** Finds the view with [id] among the children of [rootView]; the root itself is not matched. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val found = rootView.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }
}
