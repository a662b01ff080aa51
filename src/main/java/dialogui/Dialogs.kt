package dialogui

import W.compose
import androidx.compose.runtime.Composer
import dialogs.ConfirmationDialog

/** The app's dialogs, for callers that hand in the composer. */
object Dialogs {
    /** The confirmation dialog: [onConfirm] confirms, [onDismiss] closes. */
    @JvmStatic
    fun confirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ConfirmationDialog(onConfirm, onDismiss) }
}
