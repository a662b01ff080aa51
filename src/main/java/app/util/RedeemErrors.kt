package app.util

import android.content.Context
import android.widget.Toast
import com.app.tgtg.R

/** Tells the user that the redemption could not reach the server and is kept on the device. */
fun showRedeemError(context: Context) {
    Toast.makeText(context, R.string.redeem_offline_error, Toast.LENGTH_LONG).show()
}
