/*
 * Tracks whether a header binding has pending work through one dirty flag: invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings clears it without touching any view. Ten child
 * resource IDs are registered against the numbers 1 to 10, and the root layout is handed to
 * LayoutBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileHeaderBinding extends LayoutBinding {
    /**
     * Shared by all instances and filled once when the class loads, e.g. 2131362159 maps to 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so a new header reports nothing pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362159, 1);
        sViewsWithIds.put(2131363614, 2);
        sViewsWithIds.put(2131363909, 3);
        sViewsWithIds.put(2131362852, 4);
        sViewsWithIds.put(2131362889, 5);
        sViewsWithIds.put(2131363953, 6);
        sViewsWithIds.put(2131362848, 7);
        sViewsWithIds.put(2131363810, 8);
        sViewsWithIds.put(2131362844, 9);
        sViewsWithIds.put(2131363802, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false: there is no observed field that could make the header dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, with the flag already set to 1.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the header's views keep the values they already have.
            mDirtyFlags = 0L;
            return;
        }
    }

    public ProfileHeaderBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
}
