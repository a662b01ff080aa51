/*
 * Builds a Compose-style screen from ScreenContent and passes it to ComponentHelper.setContent
 * once edge-to-edge drawing is enabled. onCreate sets the content once. onResume gives the
 * injected tokenManager a new ItemDetailsInitializer bound to this activity each time the activity
 * comes back to the front.
 */
package com.app.tgtg.activities.survey.bringmagic

import app.common.ItemDetailsInitializer
import refresh.RefreshItemCoroutine
import base.ResultHolder
import app.compose.screens.ScreenContent
import androidx.activity.enableEdgeToEdge
import d.ComponentHelper
import e0.b_2 as ComposableLambda
import e0.ComposableSingletons
import javax.inject.Inject

class BringBackMagicActivity : ResultHolder(6) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var tokenManager: RefreshItemCoroutine

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val content = ScreenContent(this, 20)
        val empty = ComposableSingletons.empty
        ComponentHelper.setContent(this, ComposableLambda(true, 1332065062, content))
    }

    override fun onResume() {
        super.onResume()
        tokenManager.callback = ItemDetailsInitializer(this, 29)
    }
}
