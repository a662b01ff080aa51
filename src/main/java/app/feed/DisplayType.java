/*
 * Keeps a pager's accessibility helper in step with its adapter. Each data-change callback ends in
 * the same single call to updateActions, whatever range it names, so no kind of change leaves the
 * page actions out of date.
 */
package app.feed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter observer of the pager: every change of the data set, whatever its form, refreshes the
 * page actions of the accessibility helper (kind 1).
 */
public final class DisplayType extends RecyclerView.AdapterDataObserver {
    public final PagerAccessibilityHelper helper;
    public final int kind;

    public DisplayType(final PagerAccessibilityHelper helper, final int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        helper.updateActions();
    }

    @Override
    public final void onItemRangeChanged(final int positionStart, final int itemCount) {
        // Positions and counts are dropped because the helper is refreshed as a whole, so a
        // one-row change costs as much as a full reset.
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(final int positionStart, final int itemCount, @Nullable final Object payload) {
        // The payload is ignored too, so even a partial rebind refreshes the actions.
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(final int positionStart, final int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(final int positionStart, final int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        onChanged();
    }
}
