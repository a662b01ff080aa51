// Stand-in for another name of androidx.fragment's package-private BackStackRecord (a fragment
// transaction): f() and d() hand on to FragmentTransaction.replace() and commit().
package fragmentx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BackStackRecord(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun f(containerViewId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerViewId, fragment, tag)
    }

    fun d(): Int = transaction.commit()
}
