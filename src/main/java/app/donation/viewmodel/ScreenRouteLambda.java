/*
 * Wraps one of six composable calls that each take a Modifier, the Composer, a flags value and an
 * extra flags value. invoke checks the second argument and derives the flags from changedFlags,
 * with the low bit set and passed through U_2.j0. It then calls the target chosen by kind,
 * forwarding extraFlags unchanged. No field changes after construction, so repeated invokes make
 * the same call.
 */
package app.donation.viewmodel;

import W.U_2;
import androidx.compose.runtime.Composer;

import app.interop.ComposeParcelUtils;

import app.ui.item2.BannerContent;

import content.ComposeContentUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import views.ViewExtensions;

public final class ScreenRouteLambda implements Function2 {
    /**
     * 0 HeaderAndSubtitle, 1 ContentSection, 2 ContentBanner, 3 EmptyPlaceholder, 4 ContentLabel;
     * 5 and every other value ViewSection.
     */
    public final int kind;
    public final Modifier context;
    public final int changedFlags;
    public final int extraFlags;

    public ScreenRouteLambda(Modifier modifier2, int i, int i2, int i3) {
        this.kind = i3;
        this.context = modifier2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int updateChangedFlags;
        int i = this.kind;
        int i2 = this.extraFlags;
        Modifier modifier2 = this.context;
        int i3 = this.changedFlags;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // The Integer cast and getClass above run before the switch, so a null or non-Integer
        // second argument throws for every kind before any target is called.
        switch (i) {
            case 0:
                updateChangedFlags = U_2.j0(i3 | 1);
                ComposeParcelUtils.HeaderAndSubtitle(modifier2, composer2, updateChangedFlags, i2);
                break;
            case 1:
                updateChangedFlags = U_2.j0(i3 | 1);
                ComposeContentUtils.ContentSection(modifier2, composer2, updateChangedFlags, i2);
                break;
            case 2:
                updateChangedFlags = U_2.j0(i3 | 1);
                BannerContent.ContentBanner(modifier2, composer2, updateChangedFlags, i2);
                break;
            case 3:
                updateChangedFlags = U_2.j0(i3 | 1);
                ComposeParcelUtils.EmptyPlaceholder(modifier2, composer2, updateChangedFlags, i2);
                break;
            case 4:
                updateChangedFlags = U_2.j0(i3 | 1);
                BannerContent.ContentLabel(modifier2, composer2, updateChangedFlags, i2);
                break;
            default:
                updateChangedFlags = U_2.j0(i3 | 1);
                ViewExtensions.ViewSection(modifier2, composer2, updateChangedFlags, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
