/*
 * A view group that places its visible children in rows, left to right, and starts a new row when
 * a child would pass the inner width. onMeasure and onLayout run the same wrapping walk, so both
 * must change together, or children are placed where the measure pass did not size them.
 */
package com.app.tgtg.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right and starts a new line when the next one does not fit. */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an unspecified width mode the size is no limit, so the measure pass keeps
        // everything on one line, while the layout pass still wraps by the real width.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var lineHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 check puts a child wider than the row on a row of its own, with no empty
            // row before it. With maxWidth 100 and widths 60 and 50, the 50 starts row two at y
            // equal to the first row's height.
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            x += child.measuredWidth
            widest = maxOf(widest, x)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        val width = resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec)
        // y holds only the rows above the last one, because a row is added to y only when a wrap
        // happens, so the last row's height is added here.
        val height = resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
