// Stand-in names for recyclerview members as the app's search pager calls them: a0_2 is
// OrientationHelper (made for a layout manager and an orientation) with f/e the start and end
// after padding and d/b a child's decorated start and end; on a layout manager (v and F are in
// ListCountNames) e is whether it scrolls vertically and u the child at an index.
package androidx.recyclerview.widget

import android.view.View

typealias a0_2 = OrientationHelper

fun a0_2(layoutManager: RecyclerView.LayoutManager, orientation: Int): OrientationHelper =
    OrientationHelper.createOrientationHelper(layoutManager, orientation)

fun OrientationHelper.f(): Int = startAfterPadding

fun OrientationHelper.e(): Int = endAfterPadding

fun OrientationHelper.d(view: View): Int = getDecoratedStart(view)

fun OrientationHelper.b(view: View): Int = getDecoratedEnd(view)

fun RecyclerView.LayoutManager.e(): Boolean = canScrollVertically()

fun RecyclerView.LayoutManager.u(index: Int): View? = getChildAt(index)
