/*
 * Compose pieces for charity items: a card body that puts a circular store logo beside the store
 * name and the pickup time, and a product picture drawn from one fixed drawable.
 */
package app.charity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.common.LogoImage
import app.ui.AppColors
import app.ui.Typography
import app.ui.screen.pickupTimeText
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.user.response.charity.Product

/** The body of a charity item's card: the store's logo, its name and the pickup time. */
@Composable
fun CharityItemCardContent(modifier: Modifier, item: CharityItem) {
    Row(modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The logo is cropped to fill a 48 dp circle, whatever the shape of the source image.
        LogoImage(item.store.logoPicture.currentUrl, "ItemLogo", Modifier.size(48.dp).clip(CircleShape), ContentScale.Crop)
        // The 16 dp start padding separates the texts from the logo, and the two lines stay 4 dp
        // apart.
        Column(Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A missing store name shows as empty text, so the row keeps its two-line layout.
            Text(item.store.storeNameAndBranch ?: "", color = AppColors.textPrimary, style = Typography.subtitle)
            Text(item.pickupTimeText(), color = AppColors.textSecondary, style = Typography.caption)
        }
    }
}

/** A donated product's picture: the products icon (products carry no picture of their own). */
@Composable
fun ProductImage(product: Product) {
    // The product's name is the content description, so screen readers still tell products apart
    // even though every product shows the same icon.
    Image(painterResource(R.drawable.mhm_product_main_icon), product.name, Modifier.padding(8.dp))
}
