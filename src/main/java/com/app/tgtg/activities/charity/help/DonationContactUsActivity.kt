package com.app.tgtg.activities.charity.help

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.compose.screens.ScreenContent
import app.contactus.ContactUsViewModel
import base.ActivityHolder

/**
 * Contact form of a charity about a donation; an "order_id" extra names the order it is about.
 * The screen is ScreenContent's donation contact screen (index 1).
 */
class DonationContactUsActivity : ActivityHolder() {

    val viewModelLazy: Lazy<ContactUsViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = ScreenContent(this, 1)
        setContent { screen(currentComposer, 0) }
    }
}
