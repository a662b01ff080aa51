package deeplink

import android.app.Activity
import app.common.ContextUtils
import app.di.ActivityLauncher
import com.app.tgtg.model.remote.item.StoreInformation

/** Opens the page of [storesItem] (from an item's address). */
fun ContextUtils.openStore(activity: Activity, storesItem: StoreInformation) =
    ActivityLauncher.startStoreActivity(activity, storesItem, origin = null, source = null)
