package app.common

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours and permission checks read from a Context, on every API level. */
object ContextColors {

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** PackageManager.PERMISSION_GRANTED (0) when the permission is granted. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = checkSelfPermission(context, permission)
}
