package com.app.tgtg.activities.login.onboarding

import android.os.Bundle
import fragmentx.BackStackRecord
import app.compose.screens.BaseInjectableActivity
import com.app.tgtg.R
import app.common.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import onboarding.OnboardingFragment

@AndroidEntryPoint
class OnboardingActivity : BaseInjectableActivity(13) {

    /**
     * Hosts the onboarding flow in a single fragment container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        DimensionUtils.setStatusBarColor(
            window = window,
            context = this,
            color = R.color.black,
            darkText = true
        )
        setupWindow()
        // The transaction targets R.id.container from activity_onboarding, so the layout must be
        // set before this.
        val transaction = BackStackRecord(supportFragmentManager)
        transaction.f(R.id.container, OnboardingFragment(), null)
        transaction.d()
    }
}
