package com.app.tgtg.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first [collapsedLines] lines until it is tapped. A tap on the collapsed
 * text tells the [ExpandActivatedCallback] (which shows the whole text, see [showExpanded]); with no
 * callback the whole text is shown as it is. A tap on the expanded text collapses it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Told when the user asks for the whole text. */
    fun interface ExpandActivatedCallback {
        fun onExpandActivated()
    }

    var collapsedLines = 4
    var originalText: CharSequence = ""
        private set
    var isExpanded = false
        private set
    private var expandActivatedCallback: ExpandActivatedCallback? = null

    init {
        setOnClickListener {
            if (isExpanded) {
                collapse()
            } else {
                isExpanded = true
                expandActivatedCallback?.onExpandActivated() ?: showExpanded(originalText)
            }
        }
    }

    /** Sets the text to show, collapsed. */
    fun setOriginalText(text: CharSequence) {
        originalText = text
        collapse()
    }

    fun setExpandActivatedCallback(callback: ExpandActivatedCallback?) {
        expandActivatedCallback = callback
    }

    /** Shows [text] (the whole text, maybe with a link to collapse it) on all the lines it needs. */
    fun showExpanded(text: CharSequence) {
        isExpanded = true
        maxLines = Int.MAX_VALUE
        ellipsize = null
        setText(text)
    }

    /** Shows the first lines of the text again, cut with an ellipsis. */
    fun collapse() {
        isExpanded = false
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        setText(originalText)
    }
}
