package app.itemlist

import W7.SharePanelBuilder
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

/** The share helper the injector hands the manufacturer item screen (its checkoutHost). */
val ManufacturerItemDetailsActivity.sharingService: SharePanelBuilder
    get() = checkoutHost ?: SharePanelBuilder(this).also { checkoutHost = it }
