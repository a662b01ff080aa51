/*
 * Parcelable view state for the pager. It holds the inner RecyclerView id, the current item and
 * the adapter's own saved state. writeToParcel writes these after the base state in the order id,
 * item, adapter state, and the two-argument constructor reads them back in that same order, so the
 * two must change together.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import creators.ItemViewBinding;

/**
 * Estado guardado del paginador: id del RecyclerView, elemento actual y estado del adaptador.
 */
public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ItemViewBinding(8);
    public int recyclerViewId;
    public int currentItem;
    public Parcelable adapterState;


    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        recyclerViewId = source.readInt();
        currentItem = source.readInt();
        adapterState = source.readParcelable(loader);
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(recyclerViewId);
        out.writeInt(currentItem);
        out.writeParcelable(adapterState, flags);
    }


    /**
     * Reads only the base state, so the three fields keep their defaults.
     */
    public PagerSavedState(Parcel in) {
        super(in);
    }
    /**
     * Wraps a superclass state and leaves the three fields at their defaults for the caller to
     * set.
     */
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

}
