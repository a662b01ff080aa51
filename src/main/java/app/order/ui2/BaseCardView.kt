package app.order.ui2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the card-like list rows (orders, discover rows): a frame that holds one inflated layout. */
open class BaseCardView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)
}
