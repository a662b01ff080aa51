/*
 * Hosts the location picker screen: on create it sets the layout, a beige status bar and the
 * window, then builds a BackStackRecord that places LocationPickerFragment in R.id.holder.
 */
package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import fragmentx.BackStackRecord
import com.app.tgtg.R
import app.common.setStatusBarColor
import app.compose.screens.BaseInjectableActivity
import app.locationpicker.callbacks.LocationPickerFragment

class LocationPickerActivity : BaseInjectableActivity(9) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker)
        setStatusBarColor(window, this, R.color.beige, true)
        setUpWindow()
        // Only on a fresh start; after recreation the fragment manager restores its fragments from
        // saved state.
        if (savedInstanceState == null) BackStackRecord(supportFragmentManager).apply {
            f(R.id.holder, LocationPickerFragment(), null)
            d()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
