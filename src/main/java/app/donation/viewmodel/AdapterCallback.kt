package app.donation.viewmodel

import androidx.compose.runtime.Composer

/**
 * The capture-free composable block behind [DefaultStyles.defaults]: it adds no content of its
 * own, so a slot given these defaults stays empty; it skips when nothing changed.
 */
object AdapterCallback : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
