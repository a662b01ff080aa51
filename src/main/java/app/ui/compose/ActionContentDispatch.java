/*
 * Draws one of four two-action composables, chosen by classId, when invoked as a Function2 with a
 * Composer. The constructor stores both actions and the caller's changed flags, and invoke passes
 * the actions on in the same order and returns Unit.
 */
package app.ui.compose;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.interop.ComposeParcelUtils;
import dialogs.ConfirmationDialogKt;
import app.ui.binding.ViewBindings;
import app.ui.screen.OrderScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentDispatch implements Function2 {
    public final int classId;
    public final int changedFlags;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ActionContentDispatch(Function0 firstAction, Function0 secondAction, int changedFlags, int classId) {
        this.classId = classId;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        int changedFlags = this.changedFlags;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        // Only p1 is used and p2 is never read; p1 must be a Composer or the cast throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        // classId 0, 1 and 2 each pick their own target; any other value, for example 3 or -1,
        // falls to ConfirmationDialogKt.ConfirmationDialog.
        switch (classId) {
            case 0:
                // changedFlags | 1 sets bit 0 before ComposeFlags.updateChangedFlags sees it, so a
                // stored 4 is passed on as 5 and a stored 5 stays 5.
                ViewBindings.ActionRow(firstAction, secondAction, composer, ComposeFlags.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                OrderScreensKt.ConfirmationDialog(firstAction, secondAction, composer, ComposeFlags.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                ComposeParcelUtils.ConfirmDialog(firstAction, secondAction, composer, ComposeFlags.updateChangedFlags(changedFlags | 1));
                break;
            default:
                ConfirmationDialogKt.ConfirmationDialog(firstAction, secondAction, composer, ComposeFlags.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
