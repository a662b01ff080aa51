package com.app.tgtg.activities.tabprofile.legal.privacy.privacyaction

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.common.DimensionUtils
import app.injection.ActivityInjector
import com.app.tgtg.R
import privacy.PrivacyAction
import privacyaction.PrivacyActionViewModel

/**
 * Confirms a privacy request named by the "ACTION" extra (a PrivacyAction name; account details
 * sends DELETE_ACCOUNT). Confirming sends the request; once the server accepts it the screen
 * finishes with RESULT_OK, which tells the caller that the account is gone.
 */
class PrivacyActionActivity : ActivityInjector(13) {

    val viewModel: PrivacyActionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_action)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        // An unknown or missing action closes the screen at once.
        val action = PrivacyAction.entries.firstOrNull { it.toString() == intent.getStringExtra(EXTRA_ACTION) }
        if (action == null) {
            finish()
            return
        }
        val confirm = findViewById<Button>(R.id.privacyActionConfirm)
        val progress = findViewById<View>(R.id.privacyActionProgress)
        findViewById<TextView>(R.id.privacyActionTitle).setText(R.string.privacy_action_delete_account_title)
        findViewById<TextView>(R.id.privacyActionMessage).setText(R.string.privacy_action_delete_account_message)
        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { finish() }
        confirm.setOnClickListener {
            confirm.isEnabled = false
            progress.visibility = View.VISIBLE
            viewModel.perform(action)
        }
        viewModel.result.observe(this) { done ->
            progress.visibility = View.GONE
            if (done == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                confirm.isEnabled = true
                Toast.makeText(this, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val EXTRA_ACTION = "ACTION"
    }
}
