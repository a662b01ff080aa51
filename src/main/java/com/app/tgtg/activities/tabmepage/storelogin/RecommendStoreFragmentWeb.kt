/*
 * Shows the store recommendation as a web page instead of a native form. With a header present, it
 * sets the title and lets StoreLoginActivity bind its toolbar to the web view. The URL comes from
 * settings, and a JavaScript bridge lets the page move on to the success fragment. The view is
 * padded by the status bar height.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import app.binding.WebPageBinding as DescriptionBinding
import app.common.applyTopInset
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingFragment
import app.onboarding.WebAppInterface
import com.app.tgtg.R

class RecommendStoreFragmentWeb : OnboardingFragment(R.layout.description) {
    private var binding: DescriptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DescriptionBinding.inflate(inflater, container)
        return binding!!.root
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (header != null) {
            requireHeader().title.text = getString(R.string.account_vegan_title)
            (requireActivity() as StoreLoginActivity).bindToolbar(requireHeader().toolbar, binding!!.webView)
        }

        binding!!.webView.setActivity(activity)
        val url = sharedViewModel().settingsRepository.getSettings().userStoreRecommendationUrl
        // Without a URL in settings, nothing is loaded and the view stays blank.
        url?.let { binding!!.webView.loadUrl(it) }
        // Page scripts reach this object as the global named Android, and its callback opens the
        // success fragment.
        binding!!.webView.addJavascriptInterface(WebAppInterface { navigateTo(RecommendStoreSuccessFragment()) }, "Android")
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform dimension is missing, so the height then stays
        // 0 and no extra top inset is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        applyTopInset(statusBarHeight, binding!!.webView)
    }
}
