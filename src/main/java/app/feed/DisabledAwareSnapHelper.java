package app.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.s0_2;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Ayudante de ajuste que no devuelve ninguna vista mientras el estado de desplazamiento del paginador suprime el ajuste.
 * */
public final class DisabledAwareSnapHelper extends d0_2 {
    public final ViewPager2 pager;

    public DisabledAwareSnapHelper(@NonNull final ViewPager2 pager) {
        this.pager = pager;
    }


    /**
     * suppressSnap is read on every lookup, so changing it affects the next snap without
     * rebuilding this helper. While it is set the superclass lookup is skipped.
     */
    @Override
    @Nullable
    public final View e(final s0_2 lm) {
        return ((AdyenHelper) pager.n.c).suppressSnap
                ? null
                : super.e(lm);
    }

}
