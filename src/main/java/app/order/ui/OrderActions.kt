/*
 * Builds callback lambdas that bind a receiver or argument into a closure, which the caller stores
 * and invokes when an event arrives. Lifecycle events lead to state writes and a coroutine launch,
 * a float pair leads to a size write, and order clicks or opens lead to navigation. The last
 * closure is a fold step over coroutine context elements that counts matches and throws when the
 * emitting job does not descend from the collector's job.
 */
package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import articles.ArticleLoader
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import donation.BlobSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import app.di.ActivityLauncher
import navigation.navigateToOrder
import app.profile.ProfileFragment
import scheduling.ScheduledJobData

/**
 * Only ON_RESUME does anything. The empty flag is raised only when all three lists are empty, this
 * closure never sets it back to false, and a refresh is launched on every resume.
 */
fun ArticleLoader.lifecycleObserver(): (LifecycleOwner, Lifecycle.Event) -> Unit = { _, event ->
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            val isEmpty =
                stnLive.value.isEmpty() && vsListing.value.isEmpty() && pickups.value.isEmpty()

            if (isEmpty) {
                showEmptyState.value = true
            }
            // Launching in viewModelScope ties the refresh to the ViewModel, so clearing the
            // ViewModel cancels it.
            viewModelScope.launch { refresh() }
        }

        else -> {}

    }
}

/**
 * The second float is ignored, so a value of 0.5 sets the size to half of BlobSize in dp.
 */
fun sizeUpdater(size: MutableState<Dp>): (Float, Float) -> Unit = { value, _ ->
    size.value = Dp(BlobSize * value)
}

/**
 * The fifth argument is always null, and showDetails is passed through unchanged.
 */
fun ProfileFragment.orderClickListener(): (Order, Boolean) -> Unit = { order, showDetails ->
    ActivityLauncher.startOrderDetails(
        requireActivity(),
        order.orderId,
        order.invitationId,
        order.orderType,
        null,
        showDetails
    )
}

fun ScheduledJobData.orderOpener(): (String, OrderType) -> Unit = { id, type ->
    navigator.navigateToOrder(orderId = id, orderType = type)
}

// Counts the context elements shared with the collector's context and rejects emissions from another coroutine.
fun SafeCollector<*>.contextElementCounter(): (Int, CoroutineContext.Element) -> Int = { count, element ->
    val key = element.key
    val collectElement = collectContext[key]
    if (key === Job) {
        // The loop walks up the parent chain past ScopeCoroutine wrappers and stops at the
        // collector's job or at the first job that is not a ScopeCoroutine.
        val collectJob = collectElement as Job?
        var emissionParentJob: Job? = null
        var job: Job? = element as Job
        while (job != null) {
            if (job === collectJob || job !is ScopeCoroutine<*>) {
                emissionParentJob = job
                break
            }
            job = job.parentHandle?.parent
        }
        // Stopping anywhere other than the collector's job means the emission came from another
        // coroutine.
        if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
                ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emissionParentJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    .toString()
            )
        }
        // The Job key adds to the count only when the collector's context has a job.
        if (collectJob != null) count + 1 else count
    } else {
        // Any element that differs returns Int.MIN_VALUE, and later +1 steps still leave the total
        // negative.
        if (element !== collectElement) Int.MIN_VALUE else count + 1
    }
}
