package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.common.DimensionUtils
import app.injection.ActivityInjector
import com.app.tgtg.R

/**
 * Store sign-up and store recommendation, started from manage account for request 710.
 * "GO_TO_RECOMMEND_STORE" opens the recommendation web page, "GO_TO_STORE_SIGNUP_WEB" the store
 * sign-up web page; without either, the recommendation form. A completed store onboarding sets
 * RESULT_OK (OnboardingBridge), which tells the caller the business mode changed.
 */
class StoreLoginActivity : ActivityInjector(6) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_login)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        if (savedInstanceState == null) {
            val start: Fragment = when {
                intent.getBooleanExtra(EXTRA_RECOMMEND_STORE, false) -> RecommendStoreFragmentWeb()
                intent.getBooleanExtra(EXTRA_STORE_SIGNUP_WEB, false) -> StoreSignupFragmentWeb()
                else -> RecommendStoreFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, start)
                .commit()
        }
    }

    /** Shows [fragment] in place of the current one; back returns to the previous one. */
    fun navigateTo(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The toolbar's back goes back in the web page's history first, and leaves the page once
     * there is none.
     */
    fun bindToolbar(toolbar: View, webView: WebView) {
        toolbar.findViewById<View>(R.id.ivToolbarBack).setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        const val EXTRA_RECOMMEND_STORE = "GO_TO_RECOMMEND_STORE"
        const val EXTRA_STORE_SIGNUP_WEB = "GO_TO_STORE_SIGNUP_WEB"
    }
}
