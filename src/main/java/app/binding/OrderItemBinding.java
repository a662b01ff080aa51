/*
 * Binds an order item row. The constructor collects the row's child views into a slot array using
 * the static ID table, hands eight of them to ViewBindingBase, clears the root's tag and then
 * calls invalidateAll. After that, one dirty flag records whether a rebind is pending:
 * invalidateAll sets it to 1 and executeBindings clears it without setting any view value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.BindingInflater;

public final class OrderItemBinding extends ViewBindingBase {
    /**
     * Maps nine resource IDs to slots 1 to 9; slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 rather than 0, so hasPendingBindings is already true before the constructor's
     * own invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362336, 1);
        sViewsWithIds.put(2131363732, 2);
        sViewsWithIds.put(2131362398, 3);
        sViewsWithIds.put(2131362024, 4);
        sViewsWithIds.put(2131362795, 5);
        sViewsWithIds.put(2131362794, 6);
        sViewsWithIds.put(2131362796, 7);
        sViewsWithIds.put(2131362793, 8);
        sViewsWithIds.put(2131362035, 9);
    }

    public OrderItemBinding(View root) {
        // Asks for 10 slots: the root in slot 0 plus the nine table entries.
        this(root, BindingInflater.mapChildViews(root, 10, null, sViewsWithIds));
    }

    private OrderItemBinding(View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in numeric order: slot 4 goes
        // first as a Button, slot 9 second as a Button and slot 2 last as a TextView. Each slot's
        // view must have the type of its cast.
        super(null, root, (Button) bindings[4], (Button) bindings[9], (TextView) bindings[3],
                (TextView) bindings[8], (ImageView) bindings[6], (View) bindings[5], (TextView) bindings[7],
                (TextView) bindings[2]);
        // Slots 1 and 0 are both read as ConstraintLayouts; slot 0 is the row root, whose tag is
        // cleared before setRootTag runs.
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind, so a rebind is scheduled as soon as
        // the row is built.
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
