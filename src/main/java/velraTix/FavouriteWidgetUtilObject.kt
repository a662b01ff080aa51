/*
 * Gathers the widget helpers and the account screen as members of one object so that callers reach
 * them through a single name. Every member only forwards to a top-level function of this package.
 * sendSmallWidgetUpdate passes its ids to bindSmallWidgetItem in that function's order, which
 * differs from its own parameter order, so a change to either list needs both checked.
 */
package velraTix

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/**
 * The widget helpers of FavouriteWidgetUtilKt.kt under the facade name that Kotlin callers write
 * (FavouriteWidgetUtilKt.formatPrice(..)); each hands on to the top-level function.
 */
object FavouriteWidgetUtilKt {
    @JvmStatic
    fun formatPrice(price: Price?, quantity: Int): String = velraTix.formatPrice(price, quantity)

    @JvmStatic
    fun createFavoritesPendingIntent(context: Context): PendingIntent = velraTix.createFavoritesPendingIntent(context)

    @JvmStatic
    fun createSmallWidgetBroadcast(context: Context, action: String): PendingIntent =
        velraTix.createSmallWidgetBroadcast(context, action)

    @JvmStatic
    fun createWidgetHomeIntent(context: Context): PendingIntent = velraTix.createWidgetHomeIntent(context)

    @JvmStatic
    fun setFormattedTextView(context: Context, remoteViews: RemoteViews, viewId: Int, date: String?) =
        velraTix.setFormattedTextView(context, remoteViews, viewId, date)

    /** Fills one favourite slot of the small widget; see bindSmallWidgetItem. */
    @JvmStatic
    fun sendSmallWidgetUpdate(
        context: Context,
        remoteViews: RemoteViews,
        offer: FavouriteWidgetItem?,
        containerId: Int,
        ratingContainerId: Int,
        imageId: Int,
        titleId: Int,
        valueId: Int,
        placeholderViewId: Int?,
    ) = bindSmallWidgetItem(context, remoteViews, offer, imageId, ratingContainerId, titleId, valueId, containerId, placeholderViewId)

    /** The account page; see [AccountPage]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AccountScreen(
        viewModel: manageaccount.ManageAccountViewModel,
        onBack: () -> Unit,
        onAction: (String) -> Unit,
        onDeleteAccount: () -> Unit,
    ) = AccountPage(viewModel, onBack, onAction, onDeleteAccount)
}
