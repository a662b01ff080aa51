/*
 * Serves three callback roles chosen by mode, all sharing one object reference: 0 builds a dispose
 * result for the reference, 1 sets the visibility of the TextView it holds, and any other mode
 * stores a FormController in it.
 */
package mapsheet

import android.text.Editable
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectScope
import effects.RefDisposeResult
import forms.FormController
import kotlin.jvm.internal.Ref

class OrderFormCallbacks(private val mode: Int, private val targetRef: Ref.ObjectRef<Any?>) : (Any?) -> Any? {
    /**
     * Each cast throws ClassCastException if param has the wrong type, and only mode 0 returns
     * something other than Unit.
     */
    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                param as DisposableEffectScope
                return RefDisposeResult(targetRef, 11)
            }
            1 -> {
                param as Editable
                (targetRef.element as TextView).visibility = 4
            }
            else -> {
                targetRef.element = param as FormController
            }
        }
        return Unit
    }
}
