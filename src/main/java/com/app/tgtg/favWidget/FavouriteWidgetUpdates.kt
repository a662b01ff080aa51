package com.app.tgtg.favWidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.tgtg.MainApplication
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widget.AuthenticationResult
import widget.Failure
import widget.ResultHolder
import widget.ResultHolder1
import widget.ResultHolder2

/**
 * Fetches the favourites the widgets show (FavouriteWidgetRepository) and hands [show] what came:
 * the favourites with the fetch time, none (ResultHolder1), signed out (ResultHolder2) or a failed
 * fetch (Failure).
 */
internal fun BroadcastReceiver.loadFavourites(context: Context, show: (ResultHolder) -> Unit) {
    val component = (context.applicationContext as MainApplication).singletonComponent
    if (!component.refreshItemCoroutineProvider.get().isLoggedIn) return show(ResultHolder2)
    val pending = goAsync()
    CoroutineScope(Dispatchers.Main).launch {
        val result = component.favouriteWidgetRepositoryProvider.get().refresh()
        show(
            result.fold(
                { if (it.items.isNullOrEmpty()) ResultHolder1 else AuthenticationResult(it.items, Instant.now().toString()) },
                { Failure },
            )
        )
        pending?.finish()
    }
}

/** The widget's own taps: a refresh asks for a new update, the account tap opens the app. */
internal fun onWidgetAction(context: Context, intent: Intent, update: () -> Unit) {
    when (intent.action) {
        "ACTION_REFRESH", "ACTION_CONTENT_REFRESH" -> update()
        "ACTION_CUSTOMER_ACCOUNT" -> context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
