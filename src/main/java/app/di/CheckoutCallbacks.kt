package app.di

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import base.ActivityHolder

/**
 * The context-available listener of the activities built on ActivityInjector: runs their member
 * injection. [code] is the injector's index plus 9 and names the activity it was made for.
 */
class CheckoutCallbacks(
    private val activity: ActivityHolder,
    @JvmField val code: Int,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectMembers()
    }
}
