package com.app.tgtg.activities.locationpicker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.locationpicker.callbacks.SwitchingAnimatorListener

/**
 * Drawn over the location picker's map: the search-radius circle around the map centre (the
 * centre of the area above the bottom padding). While the map moves the circle is shown faded
 * ([isActive]); while the distance slider changes it is outlined more strongly. [offset] is the
 * progress of the running shrink animation.
 */
class LocationPickerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var offset = 0f
        set(value) {
            field = value
            invalidate()
        }

    var isActive = false
        set(value) {
            field = value
            invalidate()
        }

    private var changingDistance = false

    private val density = resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFF00615F.toInt()
    }

    /** The camera started moving: the circle shrinks a little and ends faded. */
    fun startMoving() = animateOffset(0)

    /** The camera stopped: the circle shrinks a little and ends at full strength. */
    fun stopMoving() = animateOffset(2)

    /** Outlines the circle strongly while the distance changes; false returns to normal. */
    fun setChangingDistance(changing: Boolean) {
        changingDistance = changing
        invalidate()
    }

    private fun animateOffset(mode: Int) {
        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = 200L
            addUpdateListener { offset = it.animatedValue as Float }
            addListener(SwitchingAnimatorListener(this@LocationPickerOverlay, mode))
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val areaHeight = (height - paddingBottom).coerceAtLeast(0)
        val radius = minOf(width, areaHeight) * 0.4f * (1f - 0.1f * offset)
        if (radius <= 0f) return
        fill.color = if (isActive) 0x1A00615F else 0x3300615F
        stroke.strokeWidth = (if (changingDistance) 3f else 1.5f) * density
        canvas.drawCircle(width / 2f, areaHeight / 2f, radius, fill)
        canvas.drawCircle(width / 2f, areaHeight / 2f, radius, stroke)
    }
}
