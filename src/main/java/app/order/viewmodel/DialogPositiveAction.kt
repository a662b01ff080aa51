package app.order.viewmodel

/**
 * The positive button of an alert whose button only acknowledges it: pressing it closes the
 * dialog and does nothing else. [kind] names the alert it belongs to (17: store hidden, 23: request
 * failed, 29: error report).
 */
class DialogPositiveAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
