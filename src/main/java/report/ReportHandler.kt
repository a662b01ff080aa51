package report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.DatabaseHelper
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository

/** Sends a report about an item. */
class ReportHandler(
    val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val databaseHelper: DatabaseHelper,
    val itemRepository: ItemRepository,
) : ViewModel()
