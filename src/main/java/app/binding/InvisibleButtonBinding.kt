package app.binding

import android.widget.TextView

/**
 * The header of a horizontal bucket: a text button that spans the row ([root] and
 * [invisibleButton] are the one view). [variant] names the layout it was made from.
 */
class InvisibleButtonBinding(val root: TextView, val invisibleButton: TextView, val variant: Int)
