package com.app.tgtg.activities.orderview.manufacture

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import y7.NpsItem
import y7.ViewState

/**
 * The satisfaction survey under an order: for each item, "how likely are you to recommend" with a
 * score from 0 to 10; tapping a score answers the item and hands it to the submit listener.
 */
class NpsSurveyView(context: Context, private val items: List<NpsItem>) : LinearLayout(context) {
    private var onSubmit: ((NpsItem) -> Unit)? = null

    init {
        orientation = VERTICAL
        items.forEach { item ->
            addView(TextView(context).apply { text = context.getString(R.string.orders_nps_question, item.itemName) })
            val scores = LinearLayout(context).apply { orientation = HORIZONTAL }
            (0..10).forEach { score ->
                scores.addView(Button(context).apply {
                    text = score.toString()
                    minWidth = 0
                    minimumWidth = 0
                    setOnClickListener {
                        item.direction = score
                        item.viewState = ViewState.ViewStateCompleted
                        onSubmit?.invoke(item)
                    }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(scores)
        }
    }

    fun setOnSubmitListener(listener: (NpsItem) -> Unit) {
        onSubmit = listener
    }
}
