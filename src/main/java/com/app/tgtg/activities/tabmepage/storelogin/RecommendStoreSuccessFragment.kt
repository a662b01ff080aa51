/*
 * The closing screen of the recommendation flow: it recolours the status bar, hides the header
 * toolbar and, on the action button, finishes the host activity. This ends the whole flow instead
 * of returning to the form.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import app.binding.StoreRecommendedBinding as StampCardBinding
import app.common.applyStatusBarColor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.OnboardingFragment
import com.app.tgtg.R

class RecommendStoreSuccessFragment : OnboardingFragment(R.layout.stampcard) {
    private var binding: StampCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StampCardBinding.bind(inflater.inflate(R.layout.stampcard, container, false))
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.applyStatusBarColor(requireActivity(), 2131100832, true)
        // Unlike the other fragments, this one calls requireHeader without a null check, so a
        // header must exist here.
        requireHeader().toolbar.visibility = View.GONE

        binding!!.actionButton.setOnClickListener {
            // This closes the whole activity, so its fragments go with it and back does not lead
            // to the form.
            requireActivity().finish()
        }
    }
}
