package seltaria

import W.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import itemtext.ItemTitle
import velraTix.formatPrice
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.interop.ComposeParcelUtils
import app.ui.item2.BannerContent
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/**
 * The flash-sale item screen's body: a spinner while the item loads, then the item card with the
 * bag's name, price and ratings below (nothing when no item came); a spinner over the card while a reservation is under way. Back closes the screen.
 */
class SeltaRiaContent(
    private val isReserving: Boolean?,
    private val activity: SeltaRiaItemActivity,
    private val isLoading: Boolean,
    private val item: FlashSalesItem?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            Box(Modifier.fillMaxSize()) {
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (item != null) {
                    // The heart follows the item's favourite flag, which the view model's toggle changes.
                    var isFavorite by remember(item) { mutableStateOf(item.favorite) }
                    item.onFavoriteChangedListener = { isFavorite = it }
                    Column(Modifier.fillMaxSize()) {
                        ComposeParcelUtils.FlashSaleItemCard(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            elevation = 0f,
                            showQuantity = true,
                            item = item,
                            isFavorite = isFavorite,
                            mapMarkerViewInfoWindowWidth = 1f,
                            onFavoriteClick = { activity.viewModel.toggleFavorite(item) },
                            onBackPressed = { activity.finish() },
                        )
                        Column(Modifier.padding(16.dp)) {
                            ItemTitle(item.information.name.orEmpty())
                            BannerContent.PriceLabel(price = formatPrice(item.information.displayPrice, 1))
                        }
                        BannerContent.ItemRatings(item = item)
                    }
                    if (isReserving == true) CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
