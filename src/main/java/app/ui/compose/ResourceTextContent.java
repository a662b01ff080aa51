/*
 * Draws one line of text from string resource 2132017224, styled from Typography.headingStyle with
 * AppColors.getHeading() as its colour. It serves as the composable content held by
 * ResourceLambdaCache.textLambda.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.screens.StringResourcesKt;
import app.ui.AppColors;
import app.ui.Typography;
import app.ui.material.TextComposable;
import app.ui.text.TextStyleSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceTextContent implements Function2 {
    public static final ResourceTextContent instance = new ResourceTextContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composerImpl;
        Composer composer = (Composer) p1;
        // When p2 & 3 equals 2 and the composer is skipping, the group is skipped and no text is
        // drawn. For example, p2 = 6 can skip, while p2 = 1 cannot.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextComposable.Text(StringResourcesKt.getStringRes(2132017224, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleSpec.copyWith(3, 16744446, AppColors.getHeading(), 0L, 0L, 0L, null, Typography.headingStyle, null, null, null, null), composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
