package app.ui.compose

import W.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.BasicVoucher
import contentcards.ContentCardState

/** The gesture of a card that closes it: kind 2, a tap anywhere on it runs [onDismiss]. */
class DismissGesture(private val kind: Int, private val onDismiss: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures { onDismiss() }
}

/**
 * Card contents by kind: 9, a voucher ([first]) with its entries ([second], a list) that opens on a
 * tap ([onClick]); 10, a content card ([first]) that opens on a tap and closes by its button ([second]).
 */
class CardContent(private val first: Any?, private val onClick: () -> Unit, private val second: Any?, private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.compose {
        val tappable = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)
        if (kind == 9) {
            Text((first as BasicVoucher).shortDescription.orEmpty(), modifier = tappable)
            (second as List<*>).forEach { Text(it.toString(), modifier = Modifier.padding(horizontal = 16.dp)) }
        } else {
            val card = first as ContentCardState
            Text(card.title, modifier = tappable)
            Text(card.description, modifier = Modifier.padding(horizontal = 16.dp))
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = second as () -> Unit) { Text(stringResource(R.string.close)) }
        }
    }
}
