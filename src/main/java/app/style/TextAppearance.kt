package app.style

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies the text appearance style [styleRes] to this text view. */
fun TextView.applyTextAppearanceRes(styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
