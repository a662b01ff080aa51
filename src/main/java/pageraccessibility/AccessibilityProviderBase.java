package pageraccessibility;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of a pager's accessibility provider: it keeps the pager whose pages it reports.
 */
public abstract class AccessibilityProviderBase {
    public final ViewPager2 host;

    protected AccessibilityProviderBase(@NonNull final ViewPager2 host) {
        this.host = host;
    }
}
