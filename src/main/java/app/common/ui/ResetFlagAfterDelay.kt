@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.common.ui

import T.X1_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import T.b

// Runs the refresher, waits 500 ms, then clears the flag.
internal suspend fun resetFlagAfterDelay(refresher: X1_2, flagState: MutableState<Boolean>) {
        // The flag is cleared only after the delay, so it stays true at least 500 ms.
        refresher.b()
        delay(500L)
        flagState.value = false
    }
