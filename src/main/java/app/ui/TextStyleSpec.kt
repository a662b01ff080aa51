package app.ui

import P0.O_2

/*
  Horizontal padding, Vertical padding, Spacing, Line height, Letter spacing, Min width

    What each field means:
    textStyle          → which text to use
    horizontalPadding  → padding left/right
    verticalPadding    → padding top/bottom
    spacing            → space between elements
    lineHeight         -> text line height
    letterSpacing      -> text letter spacing
    minWidth           → minimum width for layout
 */
abstract class TextStyleSpec(
    val textStyle: O_2,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val spacing: Float,
    val lineHeight: Float,
    val letterSpacing: Float,
    val minWidth: Float
)
