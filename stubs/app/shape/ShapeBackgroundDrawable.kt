// The app's name for Material's shape drawable (com.google.android.material.shape.MaterialShapeDrawable),
// with the fill set from a colour value.
package app.shape

import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable

typealias ShapeBackgroundDrawable = MaterialShapeDrawable

fun MaterialShapeDrawable.setFillColor(color: Int) = setFillColor(ColorStateList.valueOf(color))
