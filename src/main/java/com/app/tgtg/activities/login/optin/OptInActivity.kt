/*
 * Shows the opt-in layout, plays the raw animation through a LottieResultListener, and sends both
 * buttons to OptInViewModel.answer. The view model's close event decides the ending: an allow on
 * API 33 or higher clears isBackEnabled and asks for POST_NOTIFICATIONS, and anything else
 * finishes at once. The permission result then finishes the screen whatever was granted.
 */
package com.app.tgtg.activities.login.optin

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.viewModels
import app.compose.screens.BaseInjectableActivity
import app.login.email.LottieResultListener
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import databinding.ActivityOptInBinding
import event.EventObserver

/**
 * Asks a new user to allow notifications, with an animation; either answer, or back, closes the
 * screen. Allowing asks the system for the notification permission where it has one.
 */
class OptInActivity : BaseInjectableActivity(14) {
    val viewModel: OptInViewModel by viewModels()
    lateinit var binding: ActivityOptInBinding

    /** Back is ignored while the permission question is open. */
    var isBackEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false; setContentView below then installs
        // the layout's root.
        binding = ActivityOptInBinding(layoutInflater.inflate(R.layout.activity_opt_in, null, false))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, T_2(this, 15))
        LottieCompositionFactory.fromRawRes(this, R.raw.login_email_sent).addListener(LottieResultListener(this, 1))
        binding.btnAllow.setOnClickListener { viewModel.answer(true) }
        binding.btnNotNow.setOnClickListener { viewModel.answer(false) }
        viewModel.close.observe(this, EventObserver { allowed ->
            if (allowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Cleared before the request so back cannot close the screen while the system
                // dialog is open.
                isBackEnabled = false
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
            } else {
                finish()
            }
        })
    }

    /**
     * Overrides the deprecated framework callback, which the requestPermissions call above still
     * reports through.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result for this request closes the screen, granted or denied; grantResults is not
        // read.
        if (requestCode == REQUEST_NOTIFICATIONS) finish()
    }

    private companion object {
        /**
         * Matched in onRequestPermissionsResult; results for any other code only reach super.
         */
        const val REQUEST_NOTIFICATIONS = 1401
    }
}
