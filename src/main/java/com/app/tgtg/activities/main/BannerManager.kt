package com.app.tgtg.activities.main

import app.banner.BannerController
import app.binding.MainActivityBinding

/** The banner the main screen shows at the top; a new banner takes the place of the old one. */
class BannerManager {

    var current: BannerController? = null
        private set

    fun show(banner: BannerController, binding: MainActivityBinding) {
        current?.reset(binding)
        current = banner
    }

    /** The user closed the banner: it is marked dismissed and taken off the screen. */
    fun dismissBanner(binding: MainActivityBinding) {
        val banner = current ?: return
        banner.markDismissed()
        banner.reset(binding)
        if (!banner.isPersistent) current = null
    }
}
