/*
 * Collects a store recommendation (store name, email, phone with country code, address) and hands
 * it to a StoreLoginViewModel. onViewCreated prefills the country code from settings, copies each
 * input's text into the matching view model field, and observes loading, error and sent events.
 * Next calls recommendStore, and a sent event moves on to the success fragment.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import app.binding.FragmentProfileBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.onboarding.OnboardingFragment
import app.onboarding.StoreLoginViewModel
import com.app.tgtg.R
import q9.observeNonNull
import q9.setOnClickAction

class RecommendStoreFragment : OnboardingFragment(R.layout.fragment_profile) {
    var binding: FragmentProfileBinding? = null
    /**
     * The owner is the activity, so this instance and its fields outlive the fragment's view and
     * are shared with other fragments using that owner.
     */
    val viewModel: StoreLoginViewModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.bind(inflater.inflate(R.layout.fragment_profile, container, false))
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (header != null) {
            requireHeader().title.text = getString(R.string.account_vegan_title)
        }
        // Email address input type
        binding!!.emailInput.setInputType(32)

        // A missing suggestion becomes an empty string, which the next step turns into a bare "+".
        var phoneCountryCodeSuggestion = viewModel.settingsRepository.getSettings().phoneCountryCodeSuggestion.orEmpty()
        // This gives the input a leading plus, for example "45" becomes "+45".
        if (!phoneCountryCodeSuggestion.startsWith("+")) {
            phoneCountryCodeSuggestion = "+$phoneCountryCodeSuggestion"
        }
        binding!!.phoneInput.setCountryCode(phoneCountryCodeSuggestion)
        // The view model keeps digits only: "+45" is stored as "45", matching the country code
        // listener below.
        viewModel.countryCode = phoneCountryCodeSuggestion.replace("+", "")
        // Phone input type
        binding!!.phoneInput.setInputType(3)

        // Next stays disabled while a request runs, so it cannot be submitted twice.
        viewModel.isLoading.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding!!.btnNext.isEnabled = !isLoading
        }
        viewModel.errorMessage.observeNonNull(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // This runs once the view model reports the recommendation as sent, and replaces this form
        // with the success screen.
        viewModel.recommendationSent.observeNonNull(viewLifecycleOwner) {
            navigateTo(RecommendStoreSuccessFragment())
        }
        binding!!.storeNameInput.setTextChangeListener { text ->
            viewModel.storeName = text
            // Only store name edits re-check the button, so the other fields never enable or
            // disable it.
            updateNextButton()
        }
        binding!!.emailInput.setTextChangeListener { text ->
            viewModel.email = text
        }
        binding!!.phoneInput.setCountryCodeTextChangeListener { text ->
            viewModel.countryCode = text.replace("+", "")
        }
        binding!!.phoneInput.setTextChangeListener { text ->
            viewModel.phone = text
        }
        binding!!.addressInput.setTextChangeListener { text ->
            viewModel.address = text
        }

        binding!!.btnNext.setOnClickAction { viewModel.recommendStore() }
    }

    private fun updateNextButton() {
        val binding = binding!!
        // An empty store name disables Next; any non-empty text enables it.
        binding.btnNext.isEnabled = viewModel.storeName.isNotEmpty()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
