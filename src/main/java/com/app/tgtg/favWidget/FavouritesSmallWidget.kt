/*
 * Turns the result that loadFavourites hands back into a FavouriteWidgetState. It then draws that
 * one state into every widget id of the update through BannerContent.
 */
package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.ui.item2.BannerContent
import favwidget.FavouriteWidgetState
import velraTix.sendSmallWidgetUpdate
import widget.AuthenticationResult
import widget.ResultHolder1
import widget.ResultHolder2

/**
 * The small favourites home-screen widget: up to three of the user's favourite bags, fetched on
 * each update; its refresh taps ask for a new update.
 */
class FavouritesSmallWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // For a signed-out user, loadFavourites calls back at once with ResultHolder2. Otherwise
        // the callback runs after the fetch, on the main thread.
        loadFavourites(context) { result ->
            val state = when (result) {
                is AuthenticationResult -> FavouriteWidgetState.Content(result.items, result.lastUpdated)
                ResultHolder1 -> FavouriteWidgetState.Empty
                // Anything not matched here, Failure included, falls to FetchFailed.
                ResultHolder2 -> FavouriteWidgetState.AccountRequired
                else -> FavouriteWidgetState.FetchFailed
            }
            for (appWidgetId in appWidgetIds) {
                BannerContent.updateWidgetViews(context, appWidgetManager, appWidgetId, state)
            }
        }
    }

    /**
     * super handles the standard widget broadcasts, such as an update reaching onUpdate, before
     * the refresh and account actions are checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        onWidgetAction(context, intent) { sendSmallWidgetUpdate(context) }
    }
}
