/*
 * Shows the store sign-up flow in a web view. onCreateView inflates the binding and asks the view
 * model to load the sign-up page, then loads each URL that pageState emits into the web view. Any
 * pageError triggers the back dispatcher. A JavaScript bridge named "Android" lets the page finish
 * the hosting activity.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.binding.WebPageBinding as DescriptionBinding
import com.app.tgtg.R
import com.app.tgtg.customview.WebView
import extensions.observe
import kotlinx.coroutines.launch
import onboarding.BaseFragment
import app.onboarding.OnboardingBridge

class StoreSignupFragmentWeb : BaseFragment(R.layout.fragment_signup_web) {

    /**
     * Null until onCreateView runs; every !! read below depends on that assignment happening
     * first.
     */
    var binding: DescriptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DescriptionBinding.inflate(inflater, container)
        val viewModel = viewModel()
        // The load runs in the view model's scope, so it can outlive this view; its result reaches
        // the web view only through the pageState observer below.
        viewModel.viewModelScope.launch { viewModel.loadSignupPage() }
        (binding!!.webView as WebView).setActivity(activity)
        observe(viewModel.pageState, viewLifecycleOwner) { url ->
            (binding!!.webView as WebView).loadUrl(url)
        }
        observe(viewModel.pageError, viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        (binding!!.webView as WebView).addJavascriptInterface(
            OnboardingBridge(requireActivity()) { requireActivity().finish() },
            "Android"
        )
        viewModel.analytics.track(AnalyticsEvent.SCREEN_STORE_SIGNUP)
        // Both branches return the same root, so layoutType never changes what is returned.
        return when (binding!!.layoutType) {
            1 -> binding!!.root as ConstraintLayout
            else -> binding!!.root as ConstraintLayout
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val INDEX = 0
    }
}
