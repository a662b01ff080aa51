/*
 * Hosts a navigation fragment layout in an edge-to-edge window with an opaque, light status bar,
 * and on each resume hands the injected tokenManager a new callback built from this activity.
 */
package com.app.tgtg.activities.demographics

import app.common.ItemDetailsInitializer
import refresh.RefreshItemCoroutine
import base.ResultHolder
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.R
import javax.inject.Inject
import app.common.ContextUtils
import v1.ColorCompat

class DemographicsActivity : ResultHolder(2) {

    @Inject
    lateinit var tokenManager: RefreshItemCoroutine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextUtils.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_demographics)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController

        // Drawing system bar backgrounds has to be enabled and translucent status cleared, or the
        // statusBarColor set next does not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ColorCompat.getColor(resources, R.color.statusBar)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onResume() {
        super.onResume()
        // Reassigned in every onResume, so the callback refers to this activity each time it comes
        // back to the foreground.
        tokenManager.callback = ItemDetailsInitializer(this, 11)
    }
}
