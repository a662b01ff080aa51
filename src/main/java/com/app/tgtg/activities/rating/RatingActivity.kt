/*
 * Hosts the order rating flow by loading the rating navigation graph into its NavHostFragment. It
 * draws edge to edge under a grey status bar with dark icons, and registers the token manager's
 * listener each time it resumes.
 */
package com.app.tgtg.activities.rating

import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.NavHostFragment
import refresh.RefreshItemCoroutine as TokenManager
import base.BaseActivity
import colors.ColorCompat
import com.app.tgtg.R
import javax.inject.Inject
import launch.goIntoLaunchingScreen
import ui.setDecorFitsSystemWindows

class RatingActivity : BaseActivity() {

    @Inject
    lateinit var tokenManager: TokenManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // With decor fitting turned off, content draws under the system bars, so the window flags
        // and colour below paint the status bar.
        setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_rating_container)
        // The order and its stars, handed in by the order screen, are the questions page's arguments.
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.setGraph(R.xml.nav_graph_rating, intent.extras)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ColorCompat.getColor(resources, R.color.color_background_grey)
        }

        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(true)
    }

    override fun onResume() {
        super.onResume()
        // The listener is replaced on every resume. While this activity is in front, an
        // invalidation sends the user to the launching screen.
        tokenManager.invalidateTokenListener = { goIntoLaunchingScreen(this) }
    }
}
