// Stand-in name for a recyclerview member as the app's carousel calls it:
// LinearLayoutManager.O0 is the position of the first visible item.
package androidx.recyclerview.widget

fun LinearLayoutManager.O0(): Int = findFirstVisibleItemPosition()
