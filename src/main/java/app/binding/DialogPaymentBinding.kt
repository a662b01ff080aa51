package app.binding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** Views of the unsupported payment method dialog (layout dialog_payment_method). */
class DialogPaymentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val description: TextView,
    @JvmField val guideline: Guideline,
    @JvmField val okBtn: Button,
    @JvmField val paymentIcon: ImageView,
    @JvmField val title: TextView,
)
