package textui

import android.os.Bundle

/** The result handed to a callback: a result code and the data that came with it. */
data class CallbackResult(val code: Int, val data: Bundle? = null)
