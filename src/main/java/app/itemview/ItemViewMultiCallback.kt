/*
 * A three-argument callback whose kind decides how the target and arguments are cast. Kind 0
 * treats the target as ItemViewActivity and reacts to a MotionLayout state, kind 1 passes a
 * Throwable to a function target, and the remaining kinds hand off to their target types. A caller
 * that passes the wrong types gets a ClassCastException.
 */
package app.itemview

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

class ItemViewMultiCallback(
    val target: Any,
    val kind: Int
) : Qc.n_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val layout = p1 as MotionLayout
                val id = p2 as Int
                // The third argument is only type-checked; its value is not used.
                p3 as Int
                // MotionLayout state id
                if (id == 2131558675) {
                    // The favourite header is animated back only when the item is a favourite and
                    // expanded. The toolbar and collapsed header are reset either way, undoing
                    // ItemViewActivityCallback kind 0.
                    if ((this.target as ItemViewActivity).viewModel.isFavourite && (this.target as ItemViewActivity).viewModel.isExpanded) {
                        (this.target as ItemViewActivity).animateFavouriteHeader(false)
                    }
                    (this.target as ItemViewActivity).binding.toolbar.setElevation(0.0f)
                    (this.target as ItemViewActivity).binding.collapsedHeader.setAlpha(0.0f)
                    return Unit
                }
                return Unit
            }
            1 -> {
                // Cancellation handler: forwards the cause
                val handler = this.target as Function1<Throwable, Unit>
                val e = p1 as Throwable
                // The context is cast but not used.
                val context = p3 as CoroutineContext
                handler.invoke(e)
                return Unit
            }
            2 -> {
                val channel = this.target as bd.j_2
                val select = p1 as hd.g_2
                return bd.c_2(p3, channel, select)
            }
            else -> {
                val owner = this.target as id.h_2
                val e = p1 as Throwable
                p2 as Unit
                p3 as CoroutineContext
                owner.c()
                return Unit
            }
        }
    }
}
