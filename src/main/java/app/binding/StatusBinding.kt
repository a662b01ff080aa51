package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of an included status block, by its root view. */
class StatusBinding(private val root: View) : ViewBinding {
    override fun getRoot(): View = root
}
