/*
 * Three stateless composable contents, each a single shared instance behind a private constructor.
 * Their invoke skips the group when the flags and the composer allow it, and otherwise draws one
 * fixed item: the sheet drag handle, a 16 dp gap or a progress ring.
 */
package app.ui.compose

import W.compose
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors

/** Stateless content of FirstLambdaCache: the checkout sheet's drag handle. */
class CheckoutBottomSheet private constructor() : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed decide. For changed 2 or 6 they give 2, so with the composer
        // skipping, the group is passed over. For changed 3 they give 3, and the content is drawn
        // again.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose { BottomSheetDefaults.DragHandle() }
    }

    companion object {
        @JvmField
        val instance = CheckoutBottomSheet()
    }
}

/** Stateless content of SecondLambdaCache: a gap of 16 dp across the row. */
class SecondLambdaContent private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose { Spacer(Modifier.fillMaxWidth().height(16.dp)) }
    }

    companion object {
        @JvmField
        val instance = SecondLambdaContent()
    }
}

/** Stateless content of ThirdLambdaCache: the progress ring shown while checkout works. */
class CheckoutHelper private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose { CircularProgressIndicator(modifier = Modifier.padding(16.dp), color = AppColors.primary) }
    }

    companion object {
        @JvmField
        val instance = CheckoutHelper()
    }
}
