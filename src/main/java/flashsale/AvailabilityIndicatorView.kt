package flashsale

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.app.tgtg.model.remote.item.response.FlashSalesItem

/** A round dot: green while a flash-sale item has bags to show, grey otherwise. */
class AvailabilityIndicatorView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun bind(item: FlashSalesItem, showQuantity: Boolean) {
        paint.color = if (showQuantity && item.itemsAvailable > 0) 0xFF00B38A.toInt() else 0xFF9E9E9E.toInt()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
