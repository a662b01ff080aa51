package com.app.tgtg.activities.itemview

import android.content.Context
import app.common.DimensionUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

/** The label of the item screen's reserve button for [item]: reserve, or sold out. */
fun DimensionUtils.getButtonText(context: Context, item: BasicItem): String =
    context.getString(if (item.isAvailable) R.string.itemview_reserve else R.string.itemview_sold_out)
