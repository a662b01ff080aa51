/*
 * Renders the outcome of placing a checkout order as a centred column: a success title with an OK
 * button, or a spinner with a confirming message.
 */
package checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.response.CreateOrderResponse

/** The checkout's result parts that ScreenLambda's restart blocks call. */
object ResultHolder {

    /** The result of placing an order: done (with [onDone] to go on) or still being confirmed. */
    @JvmStatic
    @Composable
    fun OrderStateContent(state: CreateOrderResponse.CreateOrderState, onDone: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only SUCCESS counts as done. Every other CreateOrderState value falls to the spinner
            // branch, so no OK button appears until the state becomes SUCCESS.
            if (state == CreateOrderResponse.CreateOrderState.SUCCESS) {
                Text(stringResource(R.string.post_purchase_success_title))
                TextButton(onClick = onDone) { Text(stringResource(R.string.ok)) }
            } else {
                // Nothing in this branch leaves the view; it changes only when the caller
                // recomposes with a new state.
                CircularProgressIndicator()
                Text(stringResource(R.string.order_confirming))
            }
        }
    }
}
