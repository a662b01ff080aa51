package payment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The payment info row of the checkout; a tap explains who handles card payments. */
class PaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
