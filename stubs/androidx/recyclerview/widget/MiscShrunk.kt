// Stand-in name for a recyclerview member as the decompiled browse list calls it: RecyclerView.i0
// scrolls to a position.
package androidx.recyclerview.widget

fun RecyclerView.i0(position: Int) = scrollToPosition(position)
