/*
 * A coroutine body run after an invitation is deactivated: it hides the Material3 bottom sheet,
 * then sets the given Compose flag to false.
 */
package app.order.flow

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Closes the invitation sheet after the invitation was deactivated, then clears its flag. */
@OptIn(ExperimentalMaterial3Api::class)
class DeactivateInvitationCoroutine(
    private val sheetState: SheetState,
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet's hide animation ends, so the flag changes only
        // afterwards.
        sheetState.hide()
        flag.value = false
    }
}
