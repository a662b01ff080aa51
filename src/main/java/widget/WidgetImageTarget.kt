package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

/** Puts a loaded image into one image view of a widget and pushes the views to its instances. */
class WidgetImageTarget(
    private val context: Context,
    private val widget: ComponentName,
    private val remoteViews: RemoteViews,
    private val imageId: Int,
) : Target {
    override fun onSuccess(result: Drawable) {
        remoteViews.setImageViewBitmap(imageId, result.toBitmap())
        AppWidgetManager.getInstance(context).updateAppWidget(widget, remoteViews)
    }
}
