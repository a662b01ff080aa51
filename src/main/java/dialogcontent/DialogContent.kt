package dialogcontent

import W.compose
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.binding.ViewBindings

/** A dialog card's content (kind 3): its two actions, [onConfirm] and [onCancel]. */
class DialogContent(private val onConfirm: () -> Unit, private val onCancel: () -> Unit, private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.compose { ViewBindings.ActionRow(onConfirm, onCancel) }
}
