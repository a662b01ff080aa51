package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import app.binding.EditDataBinding
import app.common.ConsumerTextWatcher
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.locationpicker.callbacks.ActionConsumer
import app.store.preview.ClickDispatcher
import com.app.tgtg.R
import editdata.DataType
import profile.EditDataViewModel

/**
 * Edits one profile field, chosen by the "DATA" extra (a DataType: name, email, phone, country,
 * gender, dietary preferences). The toolbar's action button saves; it shows only while the input
 * differs from the saved value (ActionConsumer kind 4 decides for the name fields; the email and
 * phone inputs, which start empty, once they hold a value).
 */
class EditDataActivity : BaseInjectableActivity(29) {

    lateinit var binding: EditDataBinding

    private val editDataViewModel: EditDataViewModel by viewModels()

    fun viewModel(): EditDataViewModel = editDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)

        val type = viewModel().savedState.get<DataType>(EXTRA_DATA)
        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.ibAction.visibility = View.GONE
        binding.toolbar.ibAction.setOnClickListener { save(type) }

        // The name inputs start from the saved names; every change rechecks whether saving is
        // allowed.
        (binding.firstNameInput as EditText).setText(viewModel().originalFirstName)
        (binding.lastNameInput as EditText).setText(viewModel().originalLastName)
        val nameWatcher = ConsumerTextWatcher { ActionConsumer(4, binding, this).accept(it) }
        (binding.firstNameInput as EditText).addTextChangedListener(nameWatcher)
        (binding.lastNameInput as EditText).addTextChangedListener(nameWatcher)
        // The email and phone inputs start empty, so saving is allowed once the edited one holds a value.
        val valueWatcher = ConsumerTextWatcher { binding.toolbar.ibAction.visibility = if (it.isBlank()) View.GONE else View.VISIBLE }
        (binding.emailInput as EditText).addTextChangedListener(valueWatcher)
        (binding.phoneNumberInput as EditText).addTextChangedListener(valueWatcher)
        // Clearing the phone input restarts it at the bare "+" of the country code.
        binding.phoneClearButton.setOnClickListener { ClickDispatcher(binding, 19).invoke(null) }

        viewModel().errorMessage.observe(this) { message ->
            binding.errorText.text = message
            binding.errorText.visibility = View.VISIBLE
        }
        viewModel().saved.observe(this) { saved ->
            if (saved == true) finish()
        }
        showSection(type)
    }

    /** Shows the input group of the edited field and hides the others. */
    private fun showSection(type: DataType?) {
        binding.nameGroup.visibility = if (type == DataType.NAME) View.VISIBLE else View.GONE
        binding.emailGroup.visibility =
            if (type == DataType.EMAIL) View.VISIBLE else View.GONE
        binding.phoneGroup.visibility =
            if (type == DataType.PHONE) View.VISIBLE else View.GONE
    }

    private fun save(type: DataType?) {
        binding.errorText.visibility = View.GONE
        DimensionUtils.hideKeyboard(this)
        when (type) {
            DataType.NAME -> viewModel().saveName(
                (binding.firstNameInput as EditText).text.toString().trim(),
                (binding.lastNameInput as EditText).text.toString().trim(),
            )
            DataType.EMAIL ->
                viewModel().saveEmail((binding.emailInput as EditText).text.toString().trim())
            DataType.PHONE -> viewModel().savePhone(
                (binding.phoneCodeInput as EditText).text.toString().removePrefix("+"),
                (binding.phoneNumberInput as EditText).text.toString().trim(),
            )
            else -> viewModel().save()
        }
    }

    companion object {
        const val EXTRA_DATA = "DATA"
    }
}
