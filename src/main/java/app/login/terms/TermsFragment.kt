package app.login.terms

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.binding.TermsSheetBinding as FragmentProfileBinding
import app.common.DimensionUtils
import app.common.ui.ObserverLambda
import app.country.CountryPopup
import app.extensions.setOnClick
import app.extensions.setVisible
import app.lifecycle.LiveDataObserver
import auth.AuthViewModel as ArticleRepository
import app.login.model.ViewModelCallback
import app.login.provider.LoginProvider
import app.login.social.FacebookLoginHelper
import app.login.social.GoogleSignInHelper
import com.app.tgtg.R
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.Country
import com.facebook.login.widget.LoginButton
import kotlinx.coroutines.launch

/**
 * Lets the user pick a country, accept the terms via [TermsConsentView], and tap
 * Continue to sign in with Facebook or Google.
 */
class TermsFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity through activityViewModels, so the helpers and country stored
     * on it outlive this fragment's view and are shared with the activity.
     */
    val viewModel: ArticleRepository by activityViewModels()

    /**
     * Shown centered over the tapped country field. The safe call makes the tap do nothing while
     * this is null.
     */
    var countryPicker: CountryPopup? = null
    /**
     * Set in onCreateView. Every later access uses !!, so the callbacks below expect the view to
     * still exist when they run.
     */
    var binding: FragmentProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is shown before any result arrives. In this code, only a login result of kind 4
        // hides it again.
        binding!!.loading.visibility = View.VISIBLE

        viewModel.countryLiveData.observe(this, ObserverLambda(this, 3))

        // Any error is shown and then closes the fragment, whichever step produced it.
        viewModel.errors.observe(this, LiveDataObserver { error ->
            DimensionUtils.showError(requireContext(), error)
            dismiss()
        })

        // Kinds 1, 3 and 5 leave the screen unchanged. Kind 4 hides loading and re-enables
        // Continue for another attempt. Kinds 2, 6 and any unlisted kind show the result's message
        // and close, falling back to a generic-error or could-not-connect text when messageId is
        // null. Kind 7 always shows the no-internet text.
        viewModel.loginResults.observe(this, LiveDataObserver { result ->
            when (result.kind) {
                1, 3, 5 -> {}
                2 -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getText(result.messageId ?: R.string.general_errorMessage),
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()
                }
                4 -> {
                    binding!!.loading.setVisible(false)
                    binding!!.btnContinue.isEnabled = true
                }
                6 -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getText(result.messageId ?: R.string.general_errorMessage),
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()
                }
                7 -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getText(R.string.errors_genericNoInternet),
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()
                }
                else -> {
                    Toast.makeText(
                        requireContext(),
                        resources.getText(result.messageId ?: R.string.errors_couldNotConnect),
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()
                }
            }
        })

        // Launched in the view model's scope rather than the fragment's, so the load is tied to
        // the view model's lifetime, not this view's.
        viewModel.viewModelScope.launch { viewModel.loadCountry() }

        binding!!.etCountryText.setOnClick { view ->
            countryPicker?.showAtLocation(view, Gravity.CENTER, 0, 0)
        }

        // Continue is enabled only while the terms are accepted.
        binding!!.termsConsent.setConsentEnabled(true)
        binding!!.termsConsent.showTerms()
        binding!!.termsConsent.setOnChecked { agreed -> binding!!.btnContinue.isEnabled = agreed }

        binding!!.btnContinue.setOnClick {
            // Without a network, the button stays enabled and only a toast appears, so the user
            // can simply tap again.
            if (DimensionUtils.isNetworkAvailable(requireContext())) {
                binding!!.btnContinue.isEnabled = false
                binding!!.loading.visibility = View.VISIBLE
                // Every provider other than FACEBOOK_USER falls through to Google sign-in.
                when (viewModel.loginProvider) {
                    LoginProvider.FACEBOOK_USER -> {
                        // The helper is stored on the view model before the click starts, and its
                        // callback forwards to the view model, so the flow's outcome does not
                        // depend on this fragment.
                        viewModel.facebookHelper =
                            FacebookLoginHelper(requireContext(), binding!!.btnFacebookLogin).also {
                                it.callback = ViewModelCallback(viewModel)
                            }
                        // Clicking the Facebook LoginButton programmatically starts its login
                        // flow, using the helper attached to that button just above.
                        binding!!.btnFacebookLogin.performClick()
                    }
                    else -> {
                        val activity = requireActivity()
                        val googleHelper = GoogleSignInHelper(activity)
                        viewModel.googleHelper = googleHelper
                        googleHelper.callback = ViewModelCallback(viewModel)
                        // The sign-in result is delivered to the hosting activity.
                        val intent = googleHelper.signInClient.signInIntent
                        // Started on the activity, not the fragment, so the activity's result
                        // handling must match request code 4321.
                        activity.startActivityForResult(intent, 4321)
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getText(R.string.errors_genericNoInternet),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        viewModel.trackScreen(AnalyticsEvent.SCREEN_THIRDPARTY_TERMS, null)
    }

    /**
     * Stores the country on the view model, then refreshes both the field text and the consent
     * text. A null country shows the select-country prompt with empty links.
     */
    fun showCountry(country: Country?) {
        viewModel.country = country
        binding!!.termsConsent.setCountry(country)

        if (country == null) {
            binding!!.etCountryText.setText(R.string.login_pleaseSelectCountry)
            binding!!.termsConsent.setTermsText(requireActivity(), R.string.login_termsFallback, "", "")
        } else {
            binding!!.etCountryText.text = country.displayName

            // Missing URLs are passed as empty strings. For example, a country with a terms URL
            // but no privacy URL gives setTermsText(activity, login_termsFallback, termsUrl, "").
            val terms = country.termsUrl ?: ""
            val privacy = country.privacyUrl
            binding!!.termsConsent.setTermsText(requireActivity(), R.string.login_termsFallback, terms, privacy ?: "")
        }
    }
}
