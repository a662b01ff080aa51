package seltaria

import com.app.tgtg.model.remote.item.response.FlashSalesItem

/** What a flash-sale item row does when it is tapped. */
class ItemActionListener(val onItemClick: (FlashSalesItem) -> Unit)
