package feed

import androidx.lifecycle.ViewModel
import app.order.redeem.DatabaseHelper

/** Reads the feed kept in the local database. */
class FeedHandler(
    val databaseHelper: DatabaseHelper,
) : ViewModel()
