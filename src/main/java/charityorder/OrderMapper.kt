package charityorder

import android.content.Context

/** Maps the charity order screen's order to what its cards show; made with the screen. */
class OrderMapper(val context: Context)
