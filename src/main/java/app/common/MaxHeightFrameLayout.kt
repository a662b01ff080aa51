package app.common

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A frame that is never taller than [maxHeight] pixels (0: no limit), as a popup's content. */
class MaxHeightFrameLayout(context: Context) : FrameLayout(context) {
    var maxHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
