// Stand-in for the data-binding runtime's base binding class (androidx.databinding's
// ViewDataBinding, not served here), under the name the app's bindings import. It
// keeps the members those bindings call: the child-view mapping, the root tag and the
// dirty-flag rebind cycle.
package bindingcore;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class BindingInflater implements ViewBinding {
    private final View root;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = this::executePendingBindings;

    protected BindingInflater(int localFieldCount, View root, Object bindingComponent) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The views of root's tree in an array of numBindings slots: slot 0 is root, and each view
     * whose id viewsWithIds maps to a slot goes there (the first one found wins).
     */
    public static Object[] mapChildViews(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index > 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** Marks view as the root of this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Schedules one executePendingBindings on the root's thread; repeated requests merge. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        root.post(rebindRunnable);
    }

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        synchronized (this) {
            pendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    // A binding overrides either these three hooks or the three below (the same hooks under the
    // names some bindings use); these hand on to the others by default.
    public boolean hasPendingBindings() {
        return hasPendingChanges();
    }

    public void invalidateAll() {
        markDirty();
    }

    protected void executeBindings() {
        clearPendingChanges();
    }

    public boolean hasPendingChanges() {
        return false;
    }

    public void markDirty() {
        requestRebind();
    }

    protected void clearPendingChanges() {
    }
}
