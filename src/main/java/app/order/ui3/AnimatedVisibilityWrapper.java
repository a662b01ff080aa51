/*
 * Renders a block that is shown or hidden by a Boolean held in a MutableState. The state is read
 * on every render, so a new value takes effect at the next recomposition. invoke casts its
 * arguments and hands them to render, which either skips the group or calls Zc.F_2.d with the
 * state value, two transitions built from K0_2 timings, and a content lambda chosen by kind.
 */
package app.order.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import shared.ComposableLambdas;

import z.K0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedVisibilityWrapper implements Function2 {
    public final MutableState state;
    /**
     * 0 selects BaseActivity.animatedContent as content, and any other value selects
     * ComposableLambdas.animatedContent; both use the same timings.
     */
    public final int kind;

    public AnimatedVisibilityWrapper(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final void render(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // Skipping needs both the low two bits equal to 2 and a composer that allows it:
                // changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and always
                // renders.
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                // The state value is cast to Boolean, so a state holding any other type throws
                // ClassCastException at render time.
                Zc.F_2.d((Boolean)this.state.getValue(), null, androidx.compose.animation.b_2.c(new K0_2(1000, 800, null, 4), 2), androidx.compose.animation.b_2.d(new K0_2(1500, 0, null, 4), 2), null, BaseActivity.animatedContent, composer, 200064, 18);
                return;
            default:
                if ((changed & 3) == 2) {
                    Composer composerImpl = (Composer)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                Zc.F_2.d((Boolean)this.state.getValue(), null, androidx.compose.animation.b_2.c(new K0_2(1000, 800, null, 4), 2), androidx.compose.animation.b_2.d(new K0_2(1500, 0, null, 4), 2), null, ComposableLambdas.animatedContent, composer, 200064, 18);
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                this.render((Composer)composerArg, ((Number)changedArg).intValue());
                return Unit.INSTANCE;
            default:
                this.render((Composer)composerArg, ((Number)changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
