// The shrunk view-binding lookup under another name: t(id, root) is the view with that id under
// root, or null, as SupportUtils.findChildViewById.
package Ia

import android.view.View

object b_2 {
    @JvmStatic
    fun t(id: Int, root: View): View? = SupportUtils.findChildViewById(id, root)
}
