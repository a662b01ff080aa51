/*
 * Serves three dialogs through one listener, picked by index. The target is cast to the type each
 * branch needs, so a mismatched target throws ClassCastException. Index 0 clears the birthday.
 * Index 1 rebuilds a failure dialog's content. Any other index runs a login guarded by CrashGuard.
 */
package app.account.details

import android.content.DialogInterface
import crash.CrashGuard
import dialogs.AlertDialogBuilder
import dialogs.FailureDialogFragment
import login.LoginManagerHelper

class DialogButtonClickListener(
    private val target: Any,
    private val index: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        when (index) {
            0 -> {
                val fragment = target as AccountDetailsFragment
                // Only the Clear button clears, and the row and stored value are both emptied,
                // with true as the second argument.
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    fragment.binding!!.birthdayItem.setSubTitle("")
                    fragment.updateBirthDate("", true)
                }
            }
            1 -> {
                val fragment = target as FailureDialogFragment
                // Swaps in new content built with false, then shows the stored failure again if
                // there is one.
                val content = fragment.createContentView(false)
                fragment.dialog?.setContentView(content)
                fragment.failure?.let { failure -> fragment.showFailure(failure) }
            }
            else -> {
                val loginManager = target as AlertDialogBuilder
                // Skips the login entirely while CrashGuard reports LoginManagerHelper disabled.
                // Any Throwable from it is passed to CrashGuard rather than rethrown.
                if (!CrashGuard.isDisabled(LoginManagerHelper::class.java)) {
                    try {
                        loginManager.login()
                    } catch (th: Throwable ) {
                        CrashGuard.handleThrowable(LoginManagerHelper::class.java, th)
                    }
                }
            }
        }
    }
}
