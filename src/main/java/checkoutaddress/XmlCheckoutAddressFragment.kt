package checkoutaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CheckoutAddressBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.AddressViolation

/**
 * The state part of the checkout address form: a summary of the chosen state that opens a list of
 * the states given in the arguments ([ARG_TITLES], [ARG_CODES]). The chosen code goes to the parent
 * as the fragment result [REQUEST_KEY]. While [validating], the server's violations show on the
 * summary until a state is picked.
 */
class XmlCheckoutAddressFragment : Fragment() {
    lateinit var binding: CheckoutAddressBinding

    var validating = false
    var stateViolations: MutableList<AddressViolation?>? = null
    var postcodeViolations: MutableList<AddressViolation?>? = null

    /** Set while a picked state still has to be shown in the summary. */
    var pendingLabel = false

    var selectedStateCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titles = arguments?.getStringArrayList(ARG_TITLES).orEmpty()
        val codes = arguments?.getStringArrayList(ARG_CODES).orEmpty()
        val items = titles.mapIndexed { index, title -> CheckoutAddressItem(StateLabel(title, codes.getOrNull(index))) }
        binding.stateList.layoutManager = LinearLayoutManager(requireContext())
        binding.stateList.adapter = CheckoutAddressAdapter(CheckoutAddressController(this), items)
        binding.summaryText.setOnClickListener {
            pendingLabel = true
            binding.stateList.visibility = View.VISIBLE
        }
        updateViolations()
    }

    /** Shows an error on the summary while a STATE violation is left. */
    fun updateViolations() {
        val stateMissing = listOfNotNull(stateViolations, postcodeViolations).flatten()
            .any { it?.field == AddressField.STATE }
        binding.summaryText.error = if (validating && stateMissing) getString(R.string.state_required) else null
    }

    /** Keeps the picked state's code and hands it to the parent. */
    fun applyLabel(code: String?) {
        selectedStateCode = code
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_CODE to code))
    }

    companion object {
        const val ARG_TITLES = "state_titles"
        const val ARG_CODES = "state_codes"
        const val REQUEST_KEY = "checkout_address_state"
        const val KEY_CODE = "code"
    }
}
