@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tgtg.model.remote.user.response.charity.CharityPlanCollectorType

/**
 * Details of one charity plan: its title in bold, then each of the other four lines that is not
 * blank, in the order given, and who collects it.
 */
@Composable
fun CharityPlanDetails(
    modifier: Modifier = Modifier,
    title: String,
    line1: String,
    line2: String,
    line3: String,
    line4: String,
    collectorType: CharityPlanCollectorType?,
) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        listOf(line1, line2, line3, line4).filter { it.isNotBlank() }.forEach { Text(it) }
        collectorType?.let { Text(it.name.lowercase().replace('_', ' ')) }
    }
}
