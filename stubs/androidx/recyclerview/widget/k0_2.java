// Stand-in name for a RecyclerView-side interface that the decompiled list-update adapter
// declares; the decompiled code calls no member of it.
package androidx.recyclerview.widget;

public interface k0_2 {
}
