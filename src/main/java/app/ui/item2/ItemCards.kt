package app.ui.item2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import coil.compose.rememberAsyncImagePainter
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.item.response.BasicItem
import velraTix.FavouriteWidgetUtilKt

/** A user's badge: its picture in a 40 dp circle. */
@Composable
fun UserBadge(detail: UserBadgeBannerDetail) {
    Image(
        painter = rememberAsyncImagePainter(detail.imageUrl),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.padding(8.dp).size(40.dp).clip(CircleShape),
    )
}

/**
 * The inside of an item card: cover picture, store, item name and price, drawn at [alpha]; a flash
 * sale shows its price in the accent colour. Tapping reports the item.
 */
@Composable
fun BasicItemsCardLayout(
    alpha: Float,
    onItemCardClicked: (BasicItem) -> Unit,
    item: BasicItem,
    context: Context,
    isFlashSale: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha)
            .clickable { onItemCardClicked(item) },
    ) {
        Image(
            painter = rememberAsyncImagePainter(item.information.coverPicture.currentUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(96.dp),
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(
                text = item.store.storeName ?: "",
                style = Typography.caption,
                color = AppColors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = item.information.name ?: context.getString(android.R.string.untitled),
                style = Typography.cardTitle,
                color = AppColors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row {
                Text(
                    text = FavouriteWidgetUtilKt.formatPrice(item.information.displayPrice, 1),
                    style = Typography.label,
                    color = if (isFlashSale) AppColors.accent else AppColors.textPrimary,
                )
            }
        }
    }
}
