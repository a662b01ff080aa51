// Stand-in names for recyclerview members as the app's Discover screen calls them:
// LayoutManager.i0 restores a saved state, LayoutManager.t0 scrolls to a position.
package androidx.recyclerview.widget

import android.os.Parcelable

fun RecyclerView.LayoutManager.i0(state: Parcelable?) = onRestoreInstanceState(state)

fun RecyclerView.LayoutManager.t0(position: Int) = scrollToPosition(position)
