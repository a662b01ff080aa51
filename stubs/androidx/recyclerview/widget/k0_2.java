// Stand-in name for a RecyclerView-side interface that the app's list-update adapter
// declares; the app's code calls no member of it.
package androidx.recyclerview.widget;

public interface k0_2 {
}
