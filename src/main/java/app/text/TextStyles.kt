package app.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies the text appearance [styleRes] to this view. */
fun TextView.applyTextStyle(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
