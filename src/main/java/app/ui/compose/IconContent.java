/*
 * Draws one icon from drawable resource 2131231661, tinted with the primary app colour. Its single
 * shared instance is the content wrapped by ResourceLambdaCache.iconLambda.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.screens.IconResources;
import app.ui.AppColors;
import app.ui.material.IconComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public static final IconContent instance = new IconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composerImpl;
        Composer composer = (Composer) p1;
        // When p2's low two bits equal 2 and the composer is skipping, nothing is drawn. For
        // example, p2 = 2 may skip, while p2 = 0 always draws.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconComposables.Icon(IconResources.iconPainter(2131231661, composer, 6), null, null, AppColors.getPrimary(), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
