/*
 * Draws one of eight composables that share the parameter shape modifier, action, composer,
 * changed flags, default flags, and selects it by classId when invoked as a Function2. All eight
 * get the same stored modifier, action and defaultFlags. Only the changed flags are adjusted: bit
 * 0 is set before ComposeFlags.updateChangedFlags.
 */
package app.ui.compose;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.donation.DonationsScreenKt;
import app.interop.ComposeParcelUtils;
import components.ScreenComponents;
import app.ui.content.ComposeContentUtils;
import app.ui.context.ContextUtils;
import app.ui.item.ItemScreenComposablesKt;
import androidx.compose.ui.Modifier;
import app.ui.screen.OrderScreensKt;
import app.ui.search.SearchResultsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final Function0 action;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * classId is not checked here. Values 0 to 6 each choose their own target, and every other
     * value chooses the last one.
     */
    public ComposableDispatch(Modifier modifier, Function0 action, int changedFlags, int defaultFlags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Modifier modifier = this.modifier;
        Function0 action = this.action;
        int defaultFlags = this.defaultFlags;
        // p2 is not read, and the cast throws ClassCastException if p1 is not a Composer.
        Composer composer = (Composer) p1;
        // For example, classId 4 draws DonationsScreen, while classId 9 or -2 draws
        // SearchResultsScreenKt.DismissibleContent.
        switch (classId) {
            case 0:
                // this.changedFlags | 1 turns a stored 6 into 7 before the update call, and
                // defaultFlags goes through unchanged.
                OrderScreensKt.BottomActionCard(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 1:
                ScreenComponents.Header(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 2:
                ItemScreenComposablesKt.SmileyReportRow(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 3:
                ComposeContentUtils.Section(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 4:
                DonationsScreenKt.DonationsScreen(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 5:
                ComposeParcelUtils.NoResultsView(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            case 6:
                ContextUtils.Banner(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
            default:
                SearchResultsScreenKt.DismissibleContent(modifier, action, composer, ComposeFlags.updateChangedFlags(this.changedFlags | 1), defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
