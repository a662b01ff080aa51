package app.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Ayudante de ajuste que no devuelve ninguna vista mientras el estado de desplazamiento del paginador suprime el ajuste.
 * */
public final class DisabledAwareSnapHelper extends PagerSnapHelper {
    public final ViewPager2 pager;

    public DisabledAwareSnapHelper(@NonNull final ViewPager2 pager) {
        this.pager = pager;
    }


    /**
     * isFakeDragging is read on every lookup, so changing it affects the next snap without
     * rebuilding this helper. While it is set the superclass lookup is skipped.
     */
    @Override
    @Nullable
    public final View findSnapView(final RecyclerView.LayoutManager lm) {
        return pager.isFakeDragging()
                ? null
                : super.findSnapView(lm);
    }

}
