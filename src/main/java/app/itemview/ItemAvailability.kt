package app.itemview

import app.common.DimensionUtils
import com.app.tgtg.model.remote.item.response.BasicItem

/** Whether [item] has something left to sell. */
fun DimensionUtils.isAvailable(item: BasicItem): Boolean = item.isAvailable
