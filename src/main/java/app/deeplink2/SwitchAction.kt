package app.deeplink2

import deeplink.PopupTypeCompanion

/**
 * The shared callbacks of [PopupTypeCompanion] (same [kind]s and targets) for callers that take a
 * callback with no result: the favourite listener of the item screen, click handlers, the error
 * handler of the order-confirmed e-mail job and the logo animation's end.
 */
class SwitchAction(target: Any?, kind: Int) : (Any?) -> Unit {
    private val callback = PopupTypeCompanion(target, kind)

    override fun invoke(argument: Any?) {
        callback.invoke(argument)
    }
}
