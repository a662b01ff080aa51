package diagnostics

import androidx.lifecycle.ViewModel
import app.order.redeem.DatabaseHelper
import logging.Logger

/** Collects diagnostics. */
class DiagnosticsViewModel(
    val databaseHelper: DatabaseHelper,
    val logger: Logger,
) : ViewModel()
