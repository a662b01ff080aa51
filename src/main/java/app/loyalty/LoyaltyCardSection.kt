@file:JvmName("LoyaltyCardSection")

package app.loyalty

import W.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/**
 * The loyalty card on the charity order screen: the stamps collected, the reward a full card
 * gives and its expiry, a link to the card's terms, an info button and a close button.
 * hasParcels adds the note that parcels count too.
 */
@Suppress("UNCHECKED_CAST")
fun loyaltyCard(
    stamps: Int,
    rewardAmount: String?,
    termsUrl: String?,
    expiry: String?,
    hasParcels: Boolean,
    onInfo: Function0<*>,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    composer.compose {
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                Row {
                    Text(stringResource(R.string.loyalty_title), Modifier.weight(1f))
                    TextButton(onClick = { onInfo.invoke() }) { Text("i") }
                    TextButton(onClick = { onDismiss.invoke() }) { Text("×") }
                }
                Text(stringResource(R.string.loyalty_stamps, stamps))
                if (rewardAmount != null) Text(rewardAmount)
                if (expiry != null) Text(expiry)
                if (hasParcels) Text(stringResource(R.string.loyalty_parcels))
                if (termsUrl != null) {
                    val uriHandler = LocalUriHandler.current
                    TextButton(onClick = { uriHandler.openUri(termsUrl) }) { Text(stringResource(R.string.loyalty_terms)) }
                }
            }
        }
    }
}
