// Stand-in names for FragmentTransaction members as the app's code calls them on a
// transaction: f() is replace() with a tag, d() is commit().
package fragmentx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.f(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

fun FragmentTransaction.d(): Int = commit()
