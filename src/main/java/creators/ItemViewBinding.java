package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.PagerSavedState;

/**
 * Parcel creator of the pager's saved state (kind 8). Without a class loader the state is read
 * with none, as the platform does for a plain creator.
 */
public final class ItemViewBinding implements Parcelable.ClassLoaderCreator<PagerSavedState> {
    public final int kind;

    public ItemViewBinding(final int kind) {
        this.kind = kind;
    }

    @Override
    public final PagerSavedState createFromParcel(final Parcel source, final ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public final PagerSavedState createFromParcel(final Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public final PagerSavedState[] newArray(final int size) {
        return new PagerSavedState[size];
    }
}
