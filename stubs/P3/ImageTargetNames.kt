// Stand-in names for image loader targets (coil 2): a_2 is Target, b_2 ViewTarget, b its view.
package P3

import android.view.View
import coil.target.ViewTarget

typealias a_2 = coil.target.Target
typealias b_2 = ViewTarget<*>

val ViewTarget<*>.b: View get() = view
