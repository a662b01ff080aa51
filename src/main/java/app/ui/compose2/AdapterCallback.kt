package app.ui.compose2

import androidx.compose.runtime.Composer

/**
 * The capture-free composable block behind [DefaultStyles.defaultStyle]: it adds no content of its
 * own, so a slot given the default style stays empty; it skips when nothing changed.
 */
object AdapterCallback : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
