// Stand-in name for recyclerview's snap helper as the app's code calls it: d0_2 is a
// LinearSnapHelper, a(list) its attachToRecyclerView(list).
package androidx.recyclerview.widget

class d0_2 : LinearSnapHelper() {
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
