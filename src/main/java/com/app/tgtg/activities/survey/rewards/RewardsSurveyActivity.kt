/*
 * Shows the rewards survey screen. onCreate reads the IS_REDEEMED extra, which is false when
 * absent, wraps it in RewardsSurveyContent and passes that to ComponentHelper.setContent. On every
 * resume, the injected tokenManager's callback is replaced with a RefreshTokenCallback bound to
 * this activity.
 */
package com.app.tgtg.activities.survey.rewards

import D6.RefreshTokenCallback
import D6.RewardsSurveyContent
import refresh.RefreshItemCoroutine
import base.ResultHolder
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import d.ComponentHelper
import e0.b_2 as ComposableLambda
import e0.ComposableSingletons
import javax.inject.Inject

class RewardsSurveyActivity : ResultHolder(7) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var tokenManager: RefreshItemCoroutine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val isRewardRedeemed = intent.getBooleanExtra("IS_REDEEMED", false)
        val content = RewardsSurveyContent(isRewardRedeemed, 0, this)
        val empty = ComposableSingletons.empty
        ComponentHelper.setContent(this, ComposableLambda(true, 1308079567, content))
    }

    override fun onResume() {
        super.onResume()
        tokenManager.callback = RefreshTokenCallback(this, 0)
    }
}
