package app.ui.item2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.item.response.BasicItem
import mapsheet.ItemCardContent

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
 * The inside of an item card: the map sheet's [ItemCardContent] at [alpha]; a flash sale's card shows
 * only its pickup end.
 */
@Composable
fun ColumnScope.BasicItemsCardLayout(
    alpha: Float,
    onItemCardClicked: (BasicItem) -> Unit,
    item: BasicItem,
    context: Context,
    isFlashSale: Boolean,
) = ItemCardContent(alpha, onItemCardClicked, item, context, isFlashSale)(this)
