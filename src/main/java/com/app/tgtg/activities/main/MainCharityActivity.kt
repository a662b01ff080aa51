package com.app.tgtg.activities.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.AlertType
import app.discover3.DiscoverFragment
import app.donation.DonationsScreen
import app.ui.item2.CharityScheduleSection
import charity.CharityScheduleViewModel
import com.app.tgtg.R

/**
 * The main screen of a charity user: Discover, where the charity's donations are, headed by the
 * week's pickup schedule once it is loaded, and Profile.
 * The splash opens it for charity users while the charity feature is on; a fresh start first plays
 * the donations splash over it.
 */
class MainCharityActivity : MainActivity() {

    val scheduleViewModel: CharityScheduleViewModel by viewModels()

    override val tabs: List<AlertType>
        get() = CHARITY_TABS

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is DiscoverFragment) return
                v.findViewById<ViewGroup>(R.id.discover_app_bar).addView(ComposeView(this@MainCharityActivity).apply {
                    setContent {
                        if (scheduleViewModel.availableDates.collectAsState().value.isNotEmpty()) {
                            CharityScheduleSection(Modifier.height(360.dp), scheduleViewModel)
                        }
                    }
                }, 0)
            }
        }, false)
        super.onCreate(savedInstanceState)
        // A fresh start plays the donations splash over the main screen, which it then leaves.
        if (savedInstanceState == null) {
            val splash = ComposeView(this)
            splash.setContent { DonationsScreen { (splash.parent as ViewGroup).removeView(splash) } }
            addContentView(splash, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    companion object {
        private val CHARITY_TABS = listOf(AlertType.DISCOVER, AlertType.PROFILE)
    }
}
