package charity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.user.response.charity.Product

/** Composable parts of the charity screens. */
object ViewBindings {

    /** A card for one donated product: its name, with quantity and measurement below. */
    @JvmStatic
    @Composable
    fun ProductCard(modifier: Modifier = Modifier, product: Product) {
        Card(modifier.fillMaxWidth().padding(4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(product.name, fontWeight = FontWeight.Bold)
                Text(listOfNotNull(product.quantity.toString(), product.measurement).joinToString(" "))
            }
        }
    }
}
