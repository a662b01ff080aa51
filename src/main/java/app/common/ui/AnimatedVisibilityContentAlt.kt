/*
 * Draws the same shared visibility content as the other block, so both render alike; the scope
 * argument goes unused.
 */
package app.common.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.compose.ComposeContentUtils

/**
 * Content of an AnimatedVisibility block.
 */
object AnimatedVisibilityContentAlt {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ComposeContentUtils.VisibilityContent()
    }
}
