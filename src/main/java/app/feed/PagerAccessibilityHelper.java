package app.feed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.s0_2;
import androidx.viewpager2.widget.ViewPager2;

import viewsupport.ViewSupport;

/**
 * Proveedor de accesibilidad del paginador: publica las acciones de página y la información de colección.
 */
public final class PagerAccessibilityHelper extends pageraccessibility.AccessibilityProviderBase {
    public DisplayType adapterObserver;
    public final callbacks.PaymentFragmentHelper forwardAction;
    public final ViewPager2 pager;
    public final actions.PaymentFragmentHelper backwardAction;


    /**
     * The forward action object is bound to next-page actions and the backward one to
     * previous-page actions in updateActions; both are built once here and reused on every
     * refresh.
     */
    public PagerAccessibilityHelper(@NonNull final ViewPager2 swipe) {
        super(swipe);
        this.pager = swipe;
        this.forwardAction = new callbacks.PaymentFragmentHelper(PagerAccessibilityHelper.this, 22);
        this.backwardAction = new actions.PaymentFragmentHelper(PagerAccessibilityHelper.this, 27);
    }


    /**
     * Vuelve a registrar las acciones de página según la orientación, la dirección del diseño y el elemento actual.
     * */
    public final void updateActions() {
        final int itemCount;

        final ViewPager2 swipe = this.pager;

        // Elimina las acciones de página anteriores antes de volver a añadir las vigentes.
        ViewSupport.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageLeft);
        ViewSupport.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageRight);
        ViewSupport.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageUp);
        ViewSupport.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageDown);
        // With no adapter, an empty adapter, or swipe.r false, the method returns after removal,
        // so no page action is offered.
        if (swipe.getAdapter() == null) {
            return;
        }
        itemCount = swipe.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!swipe.r) {
            return;
        }

        final actions.PaymentFragmentHelper backward = backwardAction;
        final callbacks.PaymentFragmentHelper forward = forwardAction;
        // Orientation 0 is horizontal. In a right-to-left layout the next page lies to the left,
        // so page left moves forward and page right moves back.
        if (swipe.getOrientation() == 0) {
            final boolean isRtl = ViewSupport.getLayoutDirection(swipe.g.b) == 1;
            final int nextId = isRtl
                    ? android.R.id.accessibilityActionPageLeft
                    : android.R.id.accessibilityActionPageRight;
            final int previousId = isRtl
                    ? android.R.id.accessibilityActionPageRight
                    : android.R.id.accessibilityActionPageLeft;
            // Actions are offered only where a neighbour exists: with 3 items, index 0 gets only
            // next and index 2 gets only previous.
            if (swipe.d < itemCount - 1) {
                ViewSupport.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextId, (CharSequence) null), null, forward);
            }
            if (swipe.d > 0) {
                ViewSupport.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(previousId, (CharSequence) null), null, backward);
            }
        } else {
            if (swipe.d < itemCount - 1) {
                ViewSupport.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (CharSequence) null), null, forward);
            }
            if (swipe.d > 0) {
                ViewSupport.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (CharSequence) null), null, backward);
            }
        }
    }

    /**
     * setupRecyclerView must have run first, because adapterObserver is only assigned there. The
     * actions are refreshed before the observer is registered.
     */
    public final void attachAdapter(@Nullable final h0_2 adapter) {
        updateActions();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    /**
     * This unregisters the same observer instance that attachAdapter registered. It must be called
     * on the old adapter before that observer is replaced.
     */
    public final void detachAdapter(@Nullable final h0_2 adapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
    }

    /**
     * The inner list is set to 2 (not important for accessibility), so the pager alone is
     * reported. The pager becomes 1 only when it is still 0 (auto), so an explicit app setting is
     * kept.
     */
    public final void setupRecyclerView(@NonNull final RecyclerView recyclerView) {
        ViewSupport.setImportantForAccessibility(recyclerView, 2);
        adapterObserver = new DisplayType(PagerAccessibilityHelper.this, 1);
        if (ViewSupport.getImportantForAccessibility(pager) == 0) {
            ViewSupport.setImportantForAccessibility(pager, 1);
        }
    }

    /**
     * Vertical pagers (orientation 1) report one row per item and horizontal pagers one column per
     * item. For example, 5 horizontal items give 1 row and 5 columns. With no adapter the
     * collection is reported as 0 by 0.
     */
    public final void populateNodeInfo(final AccessibilityNodeInfo infoHandle) {
        final AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.X0(infoHandle);
        final ViewPager2 swipe = pager;

        final int colCount;
        final int rowCount;
        if (swipe.getAdapter() != null) {
            if (swipe.getOrientation() == 1) {
                rowCount = swipe.getAdapter().getItemCount();
                colCount = 1;
            } else {
                colCount = swipe.getAdapter().getItemCount();
                rowCount = 1;
            }
        } else {
            colCount = rowCount = 0;
        }
        info.j0(nodeinfo.CollectionInfo.obtain(rowCount, colCount, 0));

        // The same three checks as in updateActions decide whether any scroll action is added.
        final h0_2 adapter = swipe.getAdapter();
        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!swipe.r) {
            return;
        }
        // 8192 and 4096 are the backward and forward scroll ids that performAction accepts. Each
        // is added only when a neighbouring item exists.
        if (swipe.d > 0) {
            info.a(8192);
        }
        if (swipe.d < itemCount - 1) {
            info.a(4096);
        }
        info.I0(true);
    }

    /**
     * The item's position goes into the row index for vertical pagers and into the column index
     * for horizontal ones. The other index is 0, and every item spans one row and one column.
     */
    public final void populateItemNodeInfo(final View itemView, final AccessibilityNodeInfoCompat info) {
        final ViewPager2 swipe = pager;
        final int colIndex;
        final int rowIndex;
        if (swipe.getOrientation() == 1) {
            rowIndex = s0_2.K(itemView);
        } else {
            rowIndex = 0;
        }
        if (swipe.getOrientation() == 0) {
            colIndex = s0_2.K(itemView);
        } else {
            colIndex = 0;
        }
        info.k0(nodeinfo.CollectionItemInfo.obtain(rowIndex, 1, colIndex, 1, false, false));
    }

    /**
     * Only the two scroll ids are valid, and any other value throws. The target index is not
     * range-checked here. When pager.r is false the computed index is dropped.
     */
    public final void performAction(final int action, final Bundle args) {
        final int nextItemIndex;
        switch (action) {
            case 8192: // ACTION_SCROLL_BACKWARD
                nextItemIndex = pager.getCurrentItem() - 1;
                break;
            case 4096: // ACTION_SCROLL_FORWARD
                nextItemIndex = pager.getCurrentItem() + 1;
                break;
            default:
                throw new IllegalStateException();
        }
        if (pager.r) {
            pager.d(nextItemIndex, true);
        }
    }

    /**
     * The event reports the pager itself as its source, under the ViewPager class name.
     */
    public final void populateEventInfo(final AccessibilityEvent event) {
        event.setSource(pager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

}
