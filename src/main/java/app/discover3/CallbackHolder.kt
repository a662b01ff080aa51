package app.discover3

import app.demographics.ui.DemographicsQuestionsCallback
import com.google.android.material.appbar.AppBarLayout
import listeners.ChangeListener

/**
 * Follows the app bar's offset and tells [callback] (this listener, whether the bar is fully
 * shown) each time the offset changes.
 */
class CallbackHolder(
    callback: DemographicsQuestionsCallback
) : ChangeListener<Int> {
    val callback: Function2<*, *, *> = callback
    /**
     * Stays at -1 until a value is recorded.
     */
    var lastValue: Int = -1

    @Suppress("UNCHECKED_CAST")
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset == lastValue) return
        lastValue = verticalOffset
        (callback as Function2<Any?, Any?, Any?>).invoke(this, verticalOffset == 0)
    }
}
