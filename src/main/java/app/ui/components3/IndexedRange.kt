package app.ui.components3

/** A range of indices [range] that starts counting at [index]. */
data class IndexedRange(val index: Int, val range: IntRange)
