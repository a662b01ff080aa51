// Stand-in name: s0_2 is RecyclerView.LayoutManager.
package androidx.recyclerview.widget

typealias s0_2 = RecyclerView.LayoutManager
