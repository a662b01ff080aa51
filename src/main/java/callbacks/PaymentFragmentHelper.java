package callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.feed.PagerAccessibilityHelper;

/**
 * Accessibility command of the pager's page actions: kind 22 scrolls forward by one page, any
 * other kind (27) back by one, through the helper, which ignores it while user input is disabled.
 */
public final class PaymentFragmentHelper implements AccessibilityViewCommand {
    public final PagerAccessibilityHelper helper;
    public final int kind;

    public PaymentFragmentHelper(final PagerAccessibilityHelper helper, final int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final boolean perform(@NonNull final View view, @Nullable final CommandArguments arguments) {
        helper.performAction(kind == 22 ? 4096 : 8192, null);
        return true;
    }
}
