/*
 * Tracks whether this row's binding has pending work through one dirty flag, which invalidateAll
 * raises and executeBindings clears without setting any view values. Eleven child resource IDs are
 * registered in a static table, and the root layout is handed to the LayoutBinding superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListRowBinding extends LayoutBinding {
    /**
     * Shared by every instance and filled once when the class loads; it maps each resource ID
     * below to a number from 1 to 11, e.g. 2131363005 to 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so a new row reports no pending bindings until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363005, 1);
        sViewsWithIds.put(2131363732, 2);
        sViewsWithIds.put(2131362332, 3);
        sViewsWithIds.put(2131363863, 4);
        sViewsWithIds.put(2131363717, 5);
        sViewsWithIds.put(2131363842, 6);
        sViewsWithIds.put(2131362048, 7);
        sViewsWithIds.put(2131362043, 8);
        sViewsWithIds.put(2131362686, 9);
        sViewsWithIds.put(2131362687, 10);
        sViewsWithIds.put(2131362690, 11);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the instance lock, so it sees writes that invalidateAll or
        // executeBindings made on another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed field is tracked, so a field change never marks the row dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already 1 before the requested rebind
        // can run.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view value is set.
            mDirtyFlags = 0L;
            return;
        }
    }

    public ListRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
}
