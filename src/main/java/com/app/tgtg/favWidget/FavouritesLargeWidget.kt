package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import velraTix.sendLargeWidgetUpdate
import velraTix.updateWidget

/**
 * The large favourites home-screen widget: up to three of the user's favourite bags, fetched on
 * each update; its refresh taps ask for a new update.
 */
class FavouritesLargeWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        loadFavourites(context) { result ->
            for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId, result)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        onWidgetAction(context, intent) { sendLargeWidgetUpdate(context) }
    }
}
