/*
 * Shows the account's profile fields as rows and sends each tap either to an edit screen for that
 * field or to a view-model action. On each start it reloads the repository profile and publishes
 * it to the view model's state. The state observer then writes every field into the binding. The
 * host activity's profile flow supplies insets that pad the scroll view and the city guide.
 * Birthday taps go through the view model's picker adapter, and updateBirthDate saves the chosen
 * date, restoring the old one if saving fails.
 */
package app.account.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.updatePadding
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import editdata.DataType
import onboarding.BaseFragment as DiscoverViewModel
import app.binding.FragmentAccountDetailsBinding
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.ui.accountdetails.AccountDetailsViewModel
import app.ui.accountdetails.saveBirthDate
import app.views.setClickHandler
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AccountDetailsFragment : DiscoverViewModel() {
    /**
     * Set in onCreateView and read with !! in every later callback, so those callbacks must run
     * only after the view exists.
     */
    var binding: FragmentAccountDetailsBinding? = null
    /**
     * Scoped to the host activity, so this fragment shares the view model and its repository with
     * that activity.
     */
    val viewModel: AccountDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountDetailsBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the breadcrumb follows email verification or change requests
        // made on other screens.
        binding!!.miEmail.setEmailBreadcrumb(
            viewModel.repository.accountStatus.shouldVerifyEmail ||
                viewModel.repository.accountStatus.hasActiveEmailChangeRequest)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the profile from the user and republishes it on each start, so values changed
        // in other screens show on return.
        viewModel.repository.reload()
        viewModel.state.update(viewModel.repository.profile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws a ClassCastException if the fragment is hosted by any other activity.
        val profileActivity = activity as AccountDetailsActivity
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops with the view lifecycle, and collectLatest drops a block still
            // running when a newer profile arrives.
            profileActivity.profileFlow.collectLatest { profile ->
                val statusBarHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    DimensionUtils.getStatusBarHeight(binding!!.root.resources)
                } else {
                    0
                }
                binding!!.scrollView.updatePadding(
                    right = profile.safeInsetRight,
                    bottom = profile.safeInsetBottom + statusBarHeight)
                binding!!.cityGuide.root.updatePaddingRelative(
                    end = profile.safeInsetRight)
            }
        }
        // Every emission rewrites all rows, so the screen shows the latest profile published by
        // onStart or by a failed birth-date save.
        viewModel.state.observe(viewLifecycleOwner) { data ->
            binding!!.miName.displayValue = data.name
            binding!!.miEmail.displayValue = data.emailAddress
            binding!!.miPhoneNumber.displayValue = data.phoneNumber
            binding!!.miCountry.displayValue = data.country
            binding!!.miDietary.displayValue = data.action
            // The gender string must match exactly, so any other value, including an empty one,
            // gets the third label.
            val genderText = when (data.gender) {
                "Male" -> getString(R.string.com_app_tgtg_activities_tabmepage_settings_account_details_AccountDetailsFragment_BSL_2)
                "Female" -> getString(R.string.com_app_tgtg_activities_tabmepage_settings_account_details_AccountDetailsFragment_BSL1)
                else -> getString(R.string.com_app_tgtg_activities_tabmepage_settings_account_details_AccountDetailsFragment_BSL)
            }
            binding!!.miGender.displayValue = genderText
            // Only one of the home and work rows shows, and a non-empty work address takes
            // priority over a home address.
            if (data.workAddress.isNotEmpty()) {
                binding!!.miHomeAddress.visibility = View.GONE
                binding!!.miWorkAddress.visibility = View.VISIBLE
                binding!!.miWorkAddress.displayValue = data.workAddress
            } else if (data.homeAddress.isNotEmpty()) {
                binding!!.miHomeAddress.visibility = View.VISIBLE
                binding!!.miWorkAddress.visibility = View.GONE
                binding!!.miHomeAddress.displayValue = data.homeAddress
            } else {
                binding!!.miHomeAddress.visibility = View.VISIBLE
                binding!!.miWorkAddress.visibility = View.GONE
                binding!!.miHomeAddress.displayValue = data.otherAddress
            }
            binding!!.miOtherAddress.displayValue = data.otherAddress
            // An empty birth date leaves whatever text the row already had.
            if (data.birthDate.isNotEmpty()) {
                binding!!.miBirthday.displayValue = formatBirthDate(data.birthDate)
            }
        }
        // Errors such as the one set by a failed birth-date save appear as a short toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_SHORT).show()
        }
        // The picker that the birthday row asks for opens here.
        viewModel.birthDatePickerAdapter.requests.observe(viewLifecycleOwner) { requested ->
            if (requested) {
                viewModel.birthDatePickerAdapter.requests.i(false)
                BirthdayClickListener(this, 0).onClick(view)
            }
        }
        binding!!.cityGuide.title.text = getString(R.string.dashboard_welcome_to_cityguide_title)
        binding!!.miDeleteAccount.visibility =
            if (!viewModel.repository.accountStatus.isBusiness) View.VISIBLE else View.GONE
        binding!!.miName.setClickHandler {
            openEditData(DataType.NAME)
        }
        binding!!.miEmail.setClickHandler {
            openEditData(DataType.EMAIL)
        }
        binding!!.miPhoneNumber.setClickHandler {
            openEditData(DataType.PHONE)
        }
        binding!!.miCountry.setClickHandler {
            openEditData(DataType.COUNTRY)
        }
        // The adapter answers through the requests observer above, which opens the picker.
        binding!!.miBirthday.setOnClickListener {
            viewModel.birthDatePickerAdapter.showBirthDatePickerDialog()
        }
        binding!!.cityGuide.backButton.setOnClickListener {
            viewModel.openCityGuideIntroduction()
        }
        binding!!.miDeleteAccount.setClickHandler {
            viewModel.deleteAccount()
        }
        binding!!.miHomeAddress.setClickHandler {
            viewModel.manageAddress(
                "home")
        }
        binding!!.miWorkAddress.setClickHandler {
            viewModel.manageAddress("work")
        }
        binding!!.miOtherAddress.setClickHandler {
            viewModel.manageAddress(
                "other")
        }
        binding!!.miGender.setClickHandler {
            openEditData(DataType.GENDER)
        }
        binding!!.miDietary.setClickHandler {
            openEditData(DataType.DIETARY)
        }
        val window = requireActivity().window
        val context = requireActivity()
        // The status bar color is set again each time the view is created.
        DimensionUtils.setStatusBarColor(window, context, R.color.backgroundColorLightPrimary, true)
    }

    /**
     * The field type travels as the "DATA" extra. The edited value appears on return because
     * onStart reloads the profile.
     */
    fun openEditData(type: DataType) {
        val activity = requireActivity()
        val intent = Intent(activity, EditDataActivity::class.java)
        intent.putExtra("DATA", type)
        activity.startActivity(intent, ActivityTransitions.transitionOptions(activity))
    }

    /**
     * Writes the new date into the profile before saving, so the screen can show it at once.
     * clearDate is placed on the profile only for this save.
     */
    fun updateBirthDate(date: String, clearDate: Boolean?) {
        val viewModel = this.viewModel
        // Kept so that onError can put the previous date back.
        val originalDate = viewModel.repository.profile.birthDate
        viewModel.repository.profile.birthDate = date
        viewModel.repository.profile.clearDateOfBirth = clearDate
        // Restores the previous birth date when saving fails
        val onError = { message: String ->
            viewModel.errorMessage.value = message
            viewModel.repository.profile.birthDate = originalDate
            viewModel.state.update(viewModel.repository.profile)
        }
        // The save runs in the view model's scope, so it outlives this fragment's view.
        viewModel.viewModelScope.launch {
            saveBirthDate(viewModel, onError)
        }
        viewModel.repository.profile.clearDateOfBirth = null
    }
}
