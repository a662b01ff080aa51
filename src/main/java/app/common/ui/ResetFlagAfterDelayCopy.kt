@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.common.ui

import T.X1_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import T.b

// Same steps as resetFlagAfterDelay, used for a second flag.
internal suspend fun resetOtherFlagAfterDelay(refresher: X1_2, flagState: MutableState<Boolean>) {
        refresher.b()
        delay(500L)
        // If the coroutine is cancelled during the delay, delay throws and this flag stays set.
        flagState.value = false
    }
