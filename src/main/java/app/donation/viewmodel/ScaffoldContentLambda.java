/*
 * Renders one of two variants of a layout around header and body callbacks. invoke unboxes the int
 * flags and hands them with the Composer to render. render either skips when composition allows
 * it, or builds the layout with a ContentLambda made from the two callbacks. The variants differ
 * only in the integer key given to c_2.c and the mode, 0 or 1, passed to ContentLambda.
 */
package app.donation.viewmodel;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.e_2;

import d3.f_2;

import e0.c_2;

import M.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    /**
     * 0 selects the first variant; every other value selects the second, which uses ContentLambda
     * mode 1.
     */
    public final int kind;
    public final Function0 header;
    public final Function0 body;

    public ScaffoldContentLambda(Function0 header, Function0 body, int i) {
        this.kind = i;
        this.header = header;
        this.body = body;
    }

    public final void render(Composer composer, int i) {
        int i2 = 0;
        int i3 = this.kind;
        Function0 function0 = this.body;
        Function0 function02 = this.header;
        switch (i3) {
            case 0:
                // Nothing changed: skip when the composer allows it.
                if ((i & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // ContentLambda receives header first and body second, with mode 0 for this kind.
                f_2.b(a_2.p(e_2.q(e_2.a), 16), g_2.b(12), null, null, null, c_2.c(-1225393794, new ContentLambda(function02, function0, i2), composer), composer, 196614, 28);
                return;
            default:
                // The skip test here is the same as in kind 0. For example, flags 6 give 6 & 3 = 2
                // and permit a skip, while flags 1 give 1 and go straight to rendering.
                if ((i & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                int i4 = 1;
                f_2.b(a_2.p(e_2.q(e_2.a), 16), g_2.b(12), null, null, null, c_2.c(450806750, new ContentLambda(function02, function0, i4), composer), composer, 196614, 28);
                return;
        }
    }

    /**
     * Both branches make the same call; the second argument must be a Number and reaches render as
     * an int.
     */
    @Override
    public final Object invoke(Object animatedContentTransitionScope, Object obj) {
        switch (this.kind) {
            case 0:
                render((Composer) animatedContentTransitionScope, ((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) animatedContentTransitionScope, ((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
