/*
 * Binds a layout by asking BindingInflater.mapChildViews for a seven-slot array from the root
 * view, keyed by VIEW_ID_TO_INDEX, and then hands four of those slots to BaseBinding. A single
 * dirtyFlags word, read and written under the instance lock, records whether a rebind is pending.
 * Construction ends with markDirty, which sets the flag and requests a rebind; clearPendingChanges
 * resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.BindingInflater;

public final class FavoritesBinding extends BaseBinding {
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingChanges reports true even before markDirty runs; only zero counts
     * as clean.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_TO_INDEX.put(2131363736, 1);
        VIEW_ID_TO_INDEX.put(2131363732, 2);
        VIEW_ID_TO_INDEX.put(2131363571, 3);
        VIEW_ID_TO_INDEX.put(2131363935, 4);
        VIEW_ID_TO_INDEX.put(2131362020, 5);
        VIEW_ID_TO_INDEX.put(2131362809, 6);
    }

    public FavoritesBinding(View view) {
        // 7 is the array length: slot 0 is read back as the root ConstraintLayout, and slots 1 to
        // 6 match the indexes stored in the table above.
        this(view, BindingInflater.mapChildViews(view, 7, null, VIEW_ID_TO_INDEX));
    }

    private FavoritesBinding(View view, Object[] bindings) {
        super(null, view,
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (LinearLayout) bindings[3],
                (TextView) bindings[2]);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind, so the first bind is queued as soon as the
        // views are wired.
        markDirty();
    }

    @Override
    public final void clearPendingChanges() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingChanges() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object obj) {
        // Returns false for every field id.
        return false;
    }
}
