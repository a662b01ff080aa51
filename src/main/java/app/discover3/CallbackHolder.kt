package app.discover3

import app.demographics.ui.DemographicsQuestionsCallback
import listeners.ChangeListener

class CallbackHolder(
    callback: DemographicsQuestionsCallback
) : ChangeListener<Int> {
    val callback: Function2<*, *, *> = callback
    /**
     * Stays at -1 until a value is recorded.
     */
    var lastValue: Int = -1
}
