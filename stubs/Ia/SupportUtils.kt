// Stand-in for library helpers: the in-app update manager factory of
// com.google.android.play:app-update (here the library's FakeAppUpdateManager, which reports no
// update) and the child-view lookup of androidx.viewbinding, handed on to ViewBindings.
package Ia

import android.content.Context
import android.view.View
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object SupportUtils {
    @JvmStatic
    fun createUpdateManager(context: Context): AppUpdateManager = AppUpdateManager(FakeAppUpdateManager(context))

    /** Finds the view with [id] among the children of [rootView]; the root itself is not matched. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
