/*
 * Binds a status bar view. The constructor collects child views into five slots using the static
 * ID table, passes three text views to TextTripleBinding, clears the root's tag and calls
 * invalidateAll. After that, one dirty flag records whether a rebind is pending; executeBindings
 * clears it without setting any view value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.BindingInflater;

public final class StatusBarBinding extends TextTripleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363476, 1);
        sViewsWithIds.put(2131363732, 2);
        sViewsWithIds.put(2131362398, 3);
        sViewsWithIds.put(2131362638, 4);
    }

    public StatusBarBinding(View root) {
        // Five slots: the root in slot 0 plus the four table entries.
        this(root, BindingInflater.mapChildViews(root, 5, null, sViewsWithIds));
    }

    private StatusBarBinding(View root, Object[] bindings) {
        // Slot 3 becomes copyReferenceIdLabel, slot 4 copyReferenceIdText and slot 2
        // statusBarText, following TextTripleBinding's parameter order.
        super(null, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Slot 1 is read as an ImageView, and slot 0, the root, as a ConstraintLayout whose tag is
        // cleared before setRootTag.
        ImageView iconView = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
