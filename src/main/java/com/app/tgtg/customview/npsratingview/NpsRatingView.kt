package com.app.tgtg.customview.npsratingview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import feed.NpsRatingCallback

/**
 * A row of score buttons, 0 to 10, for the satisfaction survey. Picking a score hands it to the
 * bound [parentRatingCallback]; the row hides itself once the score is handed on.
 */
class NpsRatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The view's parts: [root] is the row itself. */
    class Binding(private val rootView: LinearLayout) {
        fun root(): LinearLayout = rootView
    }

    val binding = Binding(this)
    lateinit var parentRatingCallback: NpsRatingCallback
    var isAnimating = false
    var options: List<*> = emptyList<Any?>()
        private set
    var position = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun bind(options: List<*>, position: Int, callback: NpsRatingCallback) {
        this.options = options
        this.position = position
        parentRatingCallback = callback
        removeAllViews()
        for (score in 0..10) {
            val button = Button(context)
            button.text = score.toString()
            button.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            button.setOnClickListener {
                if (!isAnimating) {
                    parentRatingCallback.onRatingChanged(score)
                    binding.root().visibility = View.GONE
                }
            }
            addView(button)
        }
    }
}
