/*
 * Accessibility support for a ViewPager2. It exposes page-forward and page-backward actions on the
 * pager, reports the pager as a one-row or one-column collection, places each item view in that
 * grid, and routes scroll actions to setCurrentItem. setupRecyclerView must run before
 * attachAdapter or detachAdapter, because it is where adapterObserver gets its value.
 * updateActions and populateNodeInfo apply the same checks: adapter present, item count above zero
 * and user input enabled.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.ViewCompat;

/**
 * Proveedor de accesibilidad del paginador: publica las acciones de página y la información de colección.
 */
public final class PagerAccessibilityHelper extends pageraccessibility.AccessibilityProviderBase {
    /**
     * Null until setupRecyclerView runs. The same instance must be passed to register and
     * unregister for detachAdapter to remove it.
     */
    public DisplayType adapterObserver;
    /**
     * Forward and backward page commands, given as the perform callback to
     * replaceAccessibilityAction in updateActions.
     */
    public final callbacks.PaymentFragmentHelper forwardAction;
    public final ViewPager2 pager;
    public final callbacks.PaymentFragmentHelper backwardAction;


    public PagerAccessibilityHelper(@NonNull final ViewPager2 swipe) {
        super(swipe);
        this.pager = swipe;
        this.forwardAction = new callbacks.PaymentFragmentHelper(PagerAccessibilityHelper.this, 22);
        this.backwardAction = new callbacks.PaymentFragmentHelper(PagerAccessibilityHelper.this, 27);
    }


    /**
     * Vuelve a registrar las acciones de página según la orientación, la dirección del diseño y el elemento actual.
     * */
    public final void updateActions() {
        final int itemCount;

        final ViewPager2 swipe = this.pager;

        // Elimina las acciones de página anteriores antes de volver a añadir las vigentes.
        ViewCompat.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(swipe, android.R.id.accessibilityActionPageDown);
        // With no adapter, an empty adapter, or swipe.isUserInputEnabled() false, the method returns after removal,
        // so no page action is offered.
        if (swipe.getAdapter() == null) {
            return;
        }
        itemCount = swipe.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!swipe.isUserInputEnabled()) {
            return;
        }

        final callbacks.PaymentFragmentHelper backward = backwardAction;
        final callbacks.PaymentFragmentHelper forward = forwardAction;
        // Orientation 0 is horizontal. In a right-to-left layout the next page sits visually to
        // the left, so the left and right ids swap. Example: RTL, 3 items, current 0 adds only
        // PageLeft with the forward command.
        if (swipe.getOrientation() == 0) {
            final boolean isRtl = ViewCompat.getLayoutDirection(swipe) == 1;
            final int nextId = isRtl
                    ? android.R.id.accessibilityActionPageLeft
                    : android.R.id.accessibilityActionPageRight;
            final int previousId = isRtl
                    ? android.R.id.accessibilityActionPageRight
                    : android.R.id.accessibilityActionPageLeft;
            // The forward action is added only when a later item exists: with 3 items, current 2
            // gets no next action.
            if (swipe.getCurrentItem() < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextId, (CharSequence) null), null, forward);
            }
            if (swipe.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(previousId, (CharSequence) null), null, backward);
            }
        } else {
            // In a vertical pager, down moves forward and up moves back, with the same bounds as
            // the horizontal case.
            if (swipe.getCurrentItem() < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (CharSequence) null), null, forward);
            }
            if (swipe.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(swipe, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (CharSequence) null), null, backward);
            }
        }
    }

    /**
     * Actions are refreshed first so they match the new adapter, and then adapterObserver is
     * registered on it.
     */
    public final void attachAdapter(@Nullable final RecyclerView.Adapter adapter) {
        updateActions();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
    }

    /**
     * Counterpart of attachAdapter: pass the outgoing adapter so the observer is not left
     * registered on it.
     */
    public final void detachAdapter(@Nullable final RecyclerView.Adapter adapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
    }

    public final void setupRecyclerView(@NonNull final RecyclerView recyclerView) {
        // Value 2 marks the inner list as not important for accessibility, so the pager's node
        // stands in for it. The pager is raised to 1 only while it is still 0 (auto), which leaves
        // an explicit setting alone.
        ViewCompat.setImportantForAccessibility(recyclerView, 2);
        adapterObserver = new DisplayType(PagerAccessibilityHelper.this, 1);
        if (ViewCompat.getImportantForAccessibility(pager) == 0) {
            ViewCompat.setImportantForAccessibility(pager, 1);
        }
    }

    public final void populateNodeInfo(final AccessibilityNodeInfo infoHandle) {
        final AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(infoHandle);
        final ViewPager2 swipe = pager;

        final int colCount;
        final int rowCount;
        // A horizontal pager reports 1 row by itemCount columns, and a vertical one the reverse.
        // With no adapter the size is 0 by 0. Example: 5 horizontal pages give rows 1, columns 5.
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
        // Collection info is set before the early returns below, so an empty or input-disabled
        // pager still reports its size.
        info.setCollectionInfo(CollectionInfoCompat.obtain(rowCount, colCount, false, 0));

        final RecyclerView.Adapter adapter = swipe.getAdapter();
        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!swipe.isUserInputEnabled()) {
            return;
        }
        // 8192 is scroll backward and 4096 scroll forward. Each is added only when a page exists
        // in that direction, and the node is marked scrollable only after passing the checks
        // above.
        if (swipe.getCurrentItem() > 0) {
            info.addAction(8192);
        }
        if (swipe.getCurrentItem() < itemCount - 1) {
            info.addAction(4096);
        }
        info.setScrollable(true);
    }

    public final void populateItemNodeInfo(final View itemView, final AccessibilityNodeInfoCompat info) {
        final ViewPager2 swipe = pager;
        final int colIndex;
        final int rowIndex;
        // A vertical pager puts the item's layout position in the row index, a horizontal one in
        // the column index. The other index is 0 and both spans are 1. Example: position 3 in a
        // horizontal pager gets row 0, column 3.
        if (swipe.getOrientation() == 1) {
            rowIndex = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewLayoutPosition();
        } else {
            rowIndex = 0;
        }
        if (swipe.getOrientation() == 0) {
            colIndex = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewLayoutPosition();
        } else {
            colIndex = 0;
        }
        info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(rowIndex, 1, colIndex, 1, false, false));
    }

    /**
     * Only the two scroll ids are valid, and any other value throws. The target index is not
     * range-checked here. When pager.isUserInputEnabled() is false the computed index is dropped.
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
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(nextItemIndex, true);
        }
    }

    /**
     * Uses the pager as the event source and the classic ViewPager class name, so the event
     * describes the pager rather than the inner list.
     */
    public final void populateEventInfo(final AccessibilityEvent event) {
        event.setSource(pager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

}
