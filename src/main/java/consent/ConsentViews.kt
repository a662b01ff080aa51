package consent

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.DimensionUtils

private fun LinearLayout.LayoutParams.withMargins(): LinearLayout.LayoutParams = apply {
    setMargins(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(4), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(4))
}

private fun rowParams() =
    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).withMargins()

/** A paragraph of a tracking-consent detail page. */
class ConsentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        layoutParams = rowParams()
    }

    fun setContent(text: Int) = setText(text)
}

/** A bullet row of a tracking-consent detail page: a title, or a formatted name-value text. */
class ConsentRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        layoutParams = rowParams()
    }

    fun setTitle(title: Int) {
        text = "\u2022 " + context.getString(title)
    }

    fun setContent(content: CharSequence) {
        text = content
    }
}

/** An entry of a tracking-consent detail page: an indented block of text. */
class ConsentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        layoutParams = rowParams()
        setPadding(DimensionUtils.dpToPx(12), 0, 0, 0)
    }

    fun setContent(entry: Int) = setText(entry)
}
