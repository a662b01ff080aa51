package actions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.feed.PagerAccessibilityHelper;

/**
 * Accessibility command of the pager's previous-page actions (kind 27): it scrolls back by one
 * page through the helper, which ignores it while user input is disabled.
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
        helper.performAction(8192, null);
        return true;
    }
}
