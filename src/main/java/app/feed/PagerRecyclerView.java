package app.feed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * El {@link RecyclerView} que se utiliza internamente para implementar {@link ViewPager2}.
 */
public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(@NonNull final ViewPager2 pager, @NonNull final Context context) {
        super(context);
        this.pager = pager;
    }

    /**
     * The list keeps the superclass class name. Events get their class name from the pager's
     * populateEventInfo.
     */
    @NonNull
    @Override
    public final CharSequence getAccessibilityClassName() {
        return super.getAccessibilityClassName();
    }

    /**
     * Los índices de origen y destino del evento apuntan ambos al elemento actual del paginador.
     */
    @Override
    public final void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setFromIndex(pager.getCurrentItem());
        event.setToIndex(pager.getCurrentItem());
        // This runs after the superclass and after the indices are set, so the source and class
        // name it writes replace the list's own values.
        new PagerAccessibilityHelper(pager).populateEventInfo(event);
    }

    /**
     * While pager.isUserInputEnabled() is false both touch methods return false, so the user cannot drag the list.
     * These overrides do not block calls that scroll it from code.
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (!pager.isUserInputEnabled()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        if (!pager.isUserInputEnabled()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

}
