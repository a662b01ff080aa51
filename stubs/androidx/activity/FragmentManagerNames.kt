// Stand-in names for the fragment manager internals that the app's back callback (T_2, kind 1)
// reaches: each one hands on to the library member of the same job through
// androidx.fragment.app.FragmentInternals (the library keeps them package-private).
package androidx.activity

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentInternals
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.P0_2
import androidx.fragment.app.a_2
import androidx.recyclerview.widget.RecyclerView

/** mTransitioningOp: the record of the back gesture in progress. */
var FragmentManager.h: a_2?
    get() = FragmentInternals.transitioningOp(this)
    set(value) = FragmentInternals.setTransitioningOp(this, value)

/** mHandlingTransitioningOp */
var FragmentManager.i: Boolean
    get() = FragmentInternals.handlingTransitioningOp(this)
    set(value) = FragmentInternals.setHandlingTransitioningOp(this, value)

/** commit */
fun a_2?.d(): Int = FragmentInternals.commit(this!!)

/** execPendingActions */
fun FragmentManager.z(allowStateLoss: Boolean): Boolean = FragmentInternals.execPendingActions(this, allowStateLoss)

/** forcePostponedTransactions */
fun FragmentManager.G() = FragmentInternals.forcePostponedTransactions(this)

/** handleOnBackPressed */
fun FragmentManager.L() = FragmentInternals.handleOnBackPressed(this)

/** endAnimatingAwayFragments */
fun FragmentManager.w() = FragmentInternals.endAnimatingAwayFragments(this)

/** enqueueAction */
fun FragmentManager.x(action: Any, allowStateLoss: Boolean) = FragmentInternals.enqueueAction(this, action, allowStateLoss)

/** collectChangedControllers */
fun FragmentManager.f(ops: ArrayList<a_2?>, start: Int, end: Int): Set<P0_2> =
    FragmentInternals.collectChangedControllers(this, ops, start, end)

/** The fragment store: f() lists the added fragments. */
val FragmentManager.c: FragmentStoreRef get() = FragmentStoreRef(this)

class FragmentStoreRef(private val manager: FragmentManager) {
    fun f(): List<Fragment> = manager.fragments
}

/** onRestoreInstanceState */
fun RecyclerView.LayoutManager.i0(state: Parcelable?) = onRestoreInstanceState(state)

/** mBackStackChangeListeners */
fun FragmentManager.backStackChangeListeners(): List<FragmentManager.OnBackStackChangedListener> =
    FragmentInternals.backStackChangeListeners(this)
