package com.app.tgtg.activities.tabmepage.contactus.autorefund

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.T_2
import androidx.activity.viewModels
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.country.LoadingController
import autorefund.AutoRefundViewModel
import com.app.tgtg.R
import contactus.PopupHelper
import survey.rewards.SurveyActionHandler

/**
 * The refund offered for a complaint: shows the offer and sends the user's choice. Sent, it
 * finishes with RESULT_OK; back dismisses any popup and finishes with result 1002 (T_2 kind 27).
 */
class AutoRefundActivity : BaseInjectableActivity(26) {

    val viewModel: AutoRefundViewModel by viewModels()

    val popupHelper = PopupHelper()

    // Built once for this activity (SurveyActionHandler kind 3).
    private val loadingController: LoadingController by lazy {
        SurveyActionHandler(this, 3).invoke() as LoadingController
    }

    private val backPressedCallback = T_2(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_refund)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val message = findViewById<TextView>(R.id.autoRefundMessage)
        val confirm = findViewById<Button>(R.id.autoRefundConfirm)
        viewModel.offerText.observe(this) { message.text = it }
        confirm.setOnClickListener {
            confirm.isEnabled = false
            loadingController.show()
            viewModel.confirmRefund()
        }
        viewModel.refundSent.observe(this) { sent ->
            loadingController.hide()
            if (sent == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                confirm.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        popupHelper.dismiss()
        super.onDestroy()
    }
}
