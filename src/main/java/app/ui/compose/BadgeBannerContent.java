/*
 * Composable content that draws a badge banner from a stored modifier, UserBadgeBannerDetail and
 * click action when invoked with a Composer. The stored changed flags go out with bit 0 set, while
 * defaultFlags is passed through unchanged.
 */
package app.ui.compose;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;
import app.ui.item2.BannerContent;
import androidx.compose.ui.Modifier;

import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeBannerContent implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final UserBadgeBannerDetail detail;
    public final Function0 onClick;
    /**
     * changedFlags is stored raw, and each invoke sets its bit 0, so a stored 2 is sent as 3.
     */
    public final int changedFlags;
    /**
     * defaultFlags reaches BadgeBanner exactly as it was given to the constructor.
     */
    public final int defaultFlags;

    public BadgeBannerContent(Modifier modifier, UserBadgeBannerDetail detail, Function0 onClick, int changedFlags, int defaultFlags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.detail = detail;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 is never read; p1 must be a Composer or the cast throws ClassCastException.
        int classId = this.classId;
        int changedFlags = this.changedFlags;
        Function0 onClick = this.onClick;
        UserBadgeBannerDetail detail = this.detail;
        Modifier modifier = this.modifier;
        // Every classId renders BannerContent.BadgeBanner.
        switch (classId) {
            case 0: {
                Composer composer = (Composer) p1;
                int updateChangedFlags = ComposeFlags.updateChangedFlags(changedFlags | 1);
                BannerContent.BadgeBanner(modifier, detail, onClick, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int updateChangedFlags = ComposeFlags.updateChangedFlags(changedFlags | 1);
                BannerContent.BadgeBanner(modifier, detail, onClick, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 or 1, such as 7, reaches this branch, which makes the same
            // call in one expression.
            default:
                BannerContent.BadgeBanner(modifier, detail, onClick, (Composer) p1, ComposeFlags.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
