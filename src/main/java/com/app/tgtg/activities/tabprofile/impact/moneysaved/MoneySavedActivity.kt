/*
 * Shows the money the user saved, reusing the impact layout with its own title and description
 * strings. The amount comes in as text through LiveData from the view model, and the spinner stays
 * until it does.
 */
package com.app.tgtg.activities.tabprofile.impact.moneysaved

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.common.DimensionUtils
import app.injection.ActivityInjector
import profilestats.ProfileStatsViewModel
import com.app.tgtg.R

/** The money the user saved with their orders (impact card of the profile). */
class MoneySavedActivity : ActivityInjector(10) {

    val viewModel: ProfileStatsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_impact)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.impactTitle).setText(R.string.impact_money_saved_title)
        findViewById<TextView>(R.id.impactDescription).setText(R.string.impact_money_saved_description)
        val value = findViewById<TextView>(R.id.impactValue)
        val loading = findViewById<View>(R.id.impactLoading)
        viewModel.moneySaved.observe(this) { saved ->
            loading.visibility = View.GONE
            value.text = saved
        }
        loading.visibility = View.VISIBLE
        // Requested on each creation of the activity, not only the first.
        viewModel.loadMoneySaved()
    }
}
