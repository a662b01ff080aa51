package bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/** Where a sheet rests: only its peek showing, or all of it. */
enum class BottomSheetValue { Collapsed, Expanded }

/**
 * A bottom sheet's position. [currentValue] is what the screen asks for or what a drag settled on;
 * [draggableState] moves the sheet between its two anchors, which follow the container and sheet
 * heights. Collapsed leaves [peekHeight] pixels of the sheet showing.
 */
@OptIn(ExperimentalFoundationApi::class)
class BottomSheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    private val peekHeight: Int = 0,
) {
    val draggableState = AnchoredDraggableState(initialValue)

    var currentValue: BottomSheetValue by mutableStateOf(initialValue)

    /** Expanded puts the sheet's top [sheetHeight] above the bottom, collapsed [peekHeight]. */
    fun updateAnchors(containerHeight: Int, sheetHeight: Int) {
        val expanded = (containerHeight - sheetHeight).coerceAtLeast(0).toFloat()
        val collapsed = (containerHeight - peekHeight).coerceAtLeast(0).toFloat().coerceAtLeast(expanded)
        draggableState.updateAnchors(
            DraggableAnchors {
                BottomSheetValue.Collapsed at collapsed
                BottomSheetValue.Expanded at expanded
            },
            draggableState.targetValue,
        )
    }
}

/**
 * Lets a scrolling list inside the sheet drag the sheet: an upward scroll first pulls the sheet up,
 * a downward scroll the list no longer takes pulls it down, and a fling settles it on an anchor.
 */
@OptIn(ExperimentalFoundationApi::class)
class BottomSheetNestedScrollConnection(
    private val state: AnchoredDraggableState<BottomSheetValue>,
    private val orientation: Orientation,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.along()
        return if (delta < 0 && source == NestedScrollSource.UserInput) {
            state.dispatchRawDelta(delta).toOffset()
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput) state.dispatchRawDelta(available.along()).toOffset() else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = if (orientation == Orientation.Horizontal) available.x else available.y
        val minAnchor = state.anchors.minPosition()
        return if (velocity < 0 && state.requireOffset() > minAnchor) {
            state.settle(velocity)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        state.settle(if (orientation == Orientation.Horizontal) available.x else available.y)
        return available
    }

    private fun Offset.along(): Float = if (orientation == Orientation.Horizontal) x else y

    private fun Float.toOffset(): Offset =
        if (orientation == Orientation.Horizontal) Offset(this, 0f) else Offset(0f, this)
}
