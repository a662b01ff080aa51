/*
 * Shows a voucher code passed in with the intent and offers two ways out: close, or go on to the
 * vouchers list. Both ways finish this screen, so back from the vouchers list skips the
 * confirmation.
 */
package com.app.tgtg.activities.tabmepage.settings.claimedvouchers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity

/**
 * Confirms a claimed voucher: shows its "code" extra and leads to the vouchers list, or closes.
 */
class VoucherClaimedActivity : ActivityInjector(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_claimed)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        val code = intent.getStringExtra(EXTRA_CODE)
        val codeView = findViewById<TextView>(R.id.voucherClaimedCode)
        codeView.text = code.orEmpty()
        codeView.visibility = if (code.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.voucherClaimedClose).setOnClickListener { finish() }
        findViewById<View>(R.id.voucherClaimedShow).setOnClickListener {
            startActivity(Intent(this, VoucherActivity::class.java), ActivityTransitions.options(this))
            // Finishing after the start takes the confirmation off the back stack.
            finish()
        }
    }

    companion object {
        const val EXTRA_CODE = "code"
    }
}
