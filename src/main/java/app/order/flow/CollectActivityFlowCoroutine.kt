/*
 * Shows loading, then hands every value of the order view model's events flow to an
 * ActivityEventCollector.
 */
package app.order.flow

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ui.ActivityEventCollector

internal class CollectActivityFlowCoroutine(
    private val viewModel: OrderViewModel,
    private val loadingState: MutableState<Boolean>,
    private val activity: Activity,
    private val callback: () -> Unit,
) {
    /**
     * The return type is Nothing because collecting a shared flow never completes, so only
     * cancellation of the caller's scope ends this call.
     */
    suspend operator fun invoke(): Nothing {
        loadingState.value = true
        viewModel.eventsFlow.collect(
            ActivityEventCollector(6, activity, callback),
        )
    }
}
