package seltaria

import W.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.interop.ComposeParcelUtils
import app.ui.item2.BannerContent
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/**
 * The flash-sale item screen's body: a spinner while the item loads, then the item card with its
 * ratings below (nothing when no item came); a spinner over the card while a reservation is under way. Back closes the screen.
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
                    Column(Modifier.fillMaxSize()) {
                        ComposeParcelUtils.FlashSaleItemCard(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            elevation = 0f,
                            showQuantity = true,
                            item = item,
                            isFavorite = false,
                            mapMarkerViewInfoWindowWidth = 0f,
                            onFavoriteClick = {},
                            onBackPressed = { activity.finish() },
                        )
                        BannerContent.ItemRatings(item = item)
                    }
                    if (isReserving == true) CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
