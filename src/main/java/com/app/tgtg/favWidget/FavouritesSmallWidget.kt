package com.app.tgtg.favWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import velraTix.updateWidget
import widget.BannerData

/**
 * The small favourites home-screen widget. Until the app hands it favourites, each placed
 * instance shows the first-open state, which asks to open the app.
 */
class FavouritesSmallWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, BannerData)
        }
    }
}
