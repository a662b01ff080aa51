/*
 * Renders one piece of a tabbed order screen as a Compose content lambda. The kind fixed at
 * construction decides, on each invoke, whether to draw a tab page through
 * ScreenComponents.TabPage or the tab bar through Dialogs.TabBar. Every kind shares the navigation
 * controller and the selected-tab state. Pages read the current index from selectedTab, while the
 * bar gets a remembered UiActionHandler built over both.
 */
package app.order.screens;

import androidx.compose.runtime.Composer;
import W.m_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.order.ui.HomeItem;
import app.order.ui.PlanItem;
import app.order.ui.ProfileItem;
import app.ui.compose.UiActionHandler;

import components.ScreenComponents;

import dialogs.Dialogs;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 2 render the page for HomeItem, PlanItem or ProfileItem. Every other
 * kind renders the tab bar. All of them read the selected index from selectedTab.
 */
public final class ComposableContentLambda implements Function2 {
    // Selects which tab content is rendered
    public final int kind;
	/**
	 * Passed unchanged to every page and to the tab bar, and also the key that decides whether the
	 * bar's callback is rebuilt.
	 */
	public final NavHostController itemDetails;
    /**
     * Read on each render, so a page recomposes with the new index; the tab bar's handler receives
     * this same state object.
     */
    public final MutableState selectedTab;

	public ComposableContentLambda(NavHostController itemDetails, MutableState selectedTab, int kind) {
        this.kind = kind;
		this.itemDetails = itemDetails;
        this.selectedTab = selectedTab;
	}

    /**
     * Called by invoke with the composer and change flags, and each branch first tries to skip,
     * then renders. With changed 2 (2 & 3 == 2) and a skipping composer nothing is drawn; with
     * changed 3 the check fails and the branch always renders.
     */
    public final void Content(Composer composer, int changed) {
        int kind = this.kind;
        State selectedTab = this.selectedTab;
        switch (kind) {
            case 0:
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                HomeItem tab = HomeItem.INSTANCE;
                NavHostController itemDetails = this.itemDetails;
                // The cast to Integer throws ClassCastException if selectedTab holds any other
                // type; the same holds in the two branches below.
                ScreenComponents.TabPage(null, itemDetails, tab, (Integer) selectedTab.getValue(), composer, 384, 1);
                return;
            case 1:
                if ((changed & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                PlanItem tab2 = PlanItem.INSTANCE;
                NavHostController itemDetails2 = this.itemDetails;
                ScreenComponents.TabPage(null, itemDetails2, tab2, (Integer) selectedTab.getValue(), composer, 384, 1);
                return;
            case 2:
                if ((changed & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                ProfileItem tab3 = ProfileItem.INSTANCE;
                NavHostController itemDetails3 = this.itemDetails;
                ScreenComponents.TabPage(null, itemDetails3, tab3, (Integer) selectedTab.getValue(), composer, 384, 1);
                return;
            default:
                if ((changed & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return;
                    }
                }
                // The tab bar is given HomeItem regardless of which index selectedTab holds.
                HomeItem tab4 = HomeItem.INSTANCE;
                Composer composerImpl5 = (Composer) composer;
                // The start and end replace-group calls bracket the remembered lookup, so the
                // cached handler sits in its own group; dropping either call leaves the composer's
                // groups unbalanced.
                composerImpl5.startReplaceGroup(1210397103);
                NavHostController itemDetails4 = this.itemDetails;
                // changedInstance compares itemDetails4 with the instance seen in the previous
                // composition, so a new controller forces a new handler.
                boolean itemChanged = composerImpl5.changedInstance(itemDetails4);
                Object remembered = composerImpl5.rememberedValue();
                // Recreate the tab selection callback only when the item changed
                if (itemChanged || remembered == m_2.a) {
                    remembered = new UiActionHandler(2, itemDetails4, selectedTab);
                    composerImpl5.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl5.endReplaceGroup();
                // Only the controller, tab4 and the remembered handler are passed; every other
                // optional slot is null.
                Dialogs.TabBar(this.itemDetails, tab4, null, null, null, null, null, null, null, null, null, function1, composerImpl5, 48, 0, 2044);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument must be a Number, and its int value becomes changed; the call always
        // returns Unit.
        Content((Composer) composerArg, ((Number) flagsArg).intValue());
        return Unit.INSTANCE;
    }
}
