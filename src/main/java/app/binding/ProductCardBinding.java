/*
 * Data binding for a product card. VIEW_IDS maps twenty view ids to indexes 1 through 20, and the
 * constructor hands a CardView, five ImageViews and five TextViews straight to
 * ProductCardBaseBinding. Pending-rebind state lives in one dirtyFlags word, read and written
 * under the instance lock, and markDirty sets it and then requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ProductCardBinding extends ProductCardBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Has no initializer, unlike FavoritesBinding's -1, so it holds Java's default 0 until
     * markDirty sets it to 1.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131363887, 1);
        VIEW_IDS.put(2131362838, 2);
        VIEW_IDS.put(2131362839, 3);
        VIEW_IDS.put(2131363107, 4);
        VIEW_IDS.put(2131362975, 5);
        VIEW_IDS.put(2131362867, 6);
        VIEW_IDS.put(2131363871, 7);
        VIEW_IDS.put(2131363872, 8);
        VIEW_IDS.put(2131362978, 9);
        VIEW_IDS.put(2131362872, 10);
        VIEW_IDS.put(2131363897, 11);
        VIEW_IDS.put(2131363898, 12);
        VIEW_IDS.put(2131362979, 13);
        VIEW_IDS.put(2131362873, 14);
        VIEW_IDS.put(2131363900, 15);
        VIEW_IDS.put(2131363901, 16);
        VIEW_IDS.put(2131363104, 17);
        VIEW_IDS.put(2131362976, 18);
        VIEW_IDS.put(2131363885, 19);
        VIEW_IDS.put(2131363886, 20);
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
            // Any nonzero value counts as pending.
            if (dirtyFlags == 0)
                return false;
            return true;
        }
    }

    @Override
    public final void markDirty() {
        synchronized (this) {
            // markDirty always writes 1; the rebind request follows after the lock is released.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int index2, Object obj) {
        // Returns false for every field id.
        return false;
    }

    public ProductCardBinding(Object obj, View view, CardView cardView, ImageView imageView, ImageView imageView2,
                               ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView,
                               TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // All twelve arguments pass through unchanged and in the same order. This class adds only
        // dirtyFlags and the static VIEW_IDS table.
        super(obj, view, cardView, imageView, imageView2, imageView3, imageView4, imageView5, textView, textView2,
                textView3, textView4, textView5);
    }
}
