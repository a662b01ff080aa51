@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.payment.PaymentMethods
import images.RemoteImage

/** The payment method's first large icon, 24 dp high; nothing when it has none. */
@Composable
fun PaymentMethodIcon(method: PaymentMethods) {
    val url = method.icons?.largeIcons?.firstOrNull()?.url ?: return
    RemoteImage(url, Modifier.height(24.dp))
}
