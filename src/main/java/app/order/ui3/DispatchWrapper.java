/*
 * Restarts one of three composables that share a Modifier, an enabled flag, a payload, a callback
 * and two flag words, with each constructor fixing kind and thus the callee. kind 0 renders
 * OrderScreensKt.TitledTextRow with two Strings, 1 renders ContextUtils.ClickableItem, and 2
 * renders ScreenComponentsKt.SpecialRewardCard. payload and callback are stored as Object, and
 * invoke casts them back to the types its branch expects.
 */
package app.order.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.app.tgtg.model.remote.specialrewards.SpecialReward;

import W.U_2;
import androidx.compose.runtime.Composer;

import app.common.ContextUtils;

import app.screens.ScreenComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchWrapper implements Function2 {
    public final Modifier stateHolder;
    public final int kind;
    /**
     * Its runtime type has to match kind: String for 0, ImageBitmap for 1 and SpecialReward for 2.
     * The typed constructors keep that pairing.
     */
    public final Object payload;
    public final boolean isEnabled;
    /**
     * Despite its name, this holds the second String for kind 0, a Function0 for kind 1 and a
     * Function1 for kind 2.
     */
    public final Object callback;
    public final int changedFlags;
    /**
     * It is passed on unchanged as the last argument, whereas changedFlags gets bit 0 set and goes
     * through U_2.j0; for example, changedFlags 2 becomes U_2.j0(3).
     */
    public final int defaultFlags;

    /**
     * kind 0: payload and callback are both Strings, handed to TitledTextRow in that order after
     * the Modifier.
     */
    public DispatchWrapper(Modifier stateHolder, String payload, String callback, boolean isEnabled, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.stateHolder = stateHolder;
        this.payload = payload;
        this.callback = callback;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 1: payload is an ImageBitmap and callback a Function0, for ContextUtils.ClickableItem. Here
     * isEnabled comes before payload in the parameter list.
     */
    public DispatchWrapper(Modifier stateHolder, boolean isEnabled, ImageBitmap payload, Function0 callback, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.stateHolder = stateHolder;
        this.isEnabled = isEnabled;
        this.payload = payload;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 2: payload is a SpecialReward and callback a Function1, and here payload comes before
     * isEnabled.
     */
    public DispatchWrapper(Modifier stateHolder, SpecialReward payload, boolean isEnabled, Function1 callback, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.stateHolder = stateHolder;
        this.payload = payload;
        this.isEnabled = isEnabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // The constructor used decides which composable is restarted here.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int currentChanged;
        Composer composer;
        int currentDefault;
        switch (this.kind) {
            case 0:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                currentChanged = this.changedFlags;
                currentDefault = this.defaultFlags;
                OrderScreensKt.TitledTextRow(this.stateHolder, (String)this.payload, (String)this.callback, this.isEnabled, composer, U_2.j0(currentChanged | 1), currentDefault);
                return Unit.INSTANCE;
            case 1:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                currentChanged = this.changedFlags;
                currentDefault = this.defaultFlags;
                ContextUtils.ClickableItem(this.stateHolder, this.isEnabled, (ImageBitmap) this.payload, (Function0)this.callback, composer, U_2.j0(currentChanged | 1), currentDefault);
                return Unit.INSTANCE;
            // This branch also catches any kind other than 0 and 1, but the constructors only ever
            // set 0, 1 or 2.
            default:
                changed = ((Number)changedArg).intValue();
                composer = (Composer)composerArg;
                currentChanged = this.changedFlags;
                currentDefault = this.defaultFlags;
                ScreenComponentsKt.SpecialRewardCard(this.stateHolder, (SpecialReward) this.payload, this.isEnabled, (Function1)this.callback, composer, U_2.j0(currentChanged | 1), currentDefault);
                return Unit.INSTANCE;
        }
    }
}
