// Stand-in names for Material's BottomSheetBehavior setters, handed on to the real ones:
// L = setPeekHeight, J = setHalfExpandedRatio, M = setState.
package com.google.android.material.bottomsheet

import android.view.View

fun <V : View> BottomSheetBehavior<V>.L(peekHeight: Int) = setPeekHeight(peekHeight)

fun <V : View> BottomSheetBehavior<V>.J(ratio: Float) = setHalfExpandedRatio(ratio)

fun <V : View> BottomSheetBehavior<V>.M(state: Int) = setState(state)
