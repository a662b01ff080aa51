package com.app.tgtg.activities.tabmepage.contactus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.T_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.ContactUsBinding
import app.callbacks.UiActionHandler
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import com.app.tgtg.R
import app.contactus.ContactUsViewModel
import autorefund.AutoRefundViewModel
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import contactus.PopupHelper

/**
 * The contact form: a message, up to two attached pictures (one row each in rowContainer) and a
 * submit button. The "entryData" extra (ContactUsEntryData) prefills user type, reason and order;
 * the view model reads it from its saved state. Callers start it for request 1000 and get
 * RESULT_OK once the request was sent; when its answer offers a refund, the refund page opens first
 * and its result is passed on.
 */
class ContactUsActivity : BaseInjectableActivity(25) {

    lateinit var binding: ContactUsBinding

    val viewModel: ContactUsViewModel by viewModels()

    val popupHelper = PopupHelper()

    // Back keeps the screen while a popup shows; otherwise closes it (T_2 kind 26).
    private val backPressedCallback = T_2(this, 26)

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) addPictureRow(uri)
    }

    // The refund page's result (RESULT_OK once the choice was sent, 1002 on back) is this screen's.
    private val openRefund = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.addButton.setOnClickListener { pickPicture.launch("image/*") }
        binding.submitButton.setOnClickListener {
            viewModel.message = binding.messageInput.text.toString().trim()
            showLoading()
            viewModel.submit(contentResolver)
        }
        viewModel.submitted.observe(this) { sent ->
            hideLoading()
            val offer = viewModel.refundOffer
            if (sent == true && offer != null) {
                openRefund.launch(Intent(this, AutoRefundActivity::class.java).putExtra(AutoRefundViewModel.KEY_OFFER_TEXT, offer))
            } else if (sent == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                binding.errorText.visibility = View.VISIBLE
            }
        }
        // Rows restored after a configuration change are shown again.
        viewModel.rows.toList().also { viewModel.rows.clear() }.forEach { addPictureRow(it) }
    }

    /** Adds one picture row; the row's remove button takes it off again (UiActionHandler kind 10). */
    private fun addPictureRow(uri: Uri) {
        val row = LayoutInflater.from(this).inflate(R.layout.contact_us_picture_row, binding.rowContainer, false)
        row.findViewById<ImageView>(R.id.picture).setImageURI(uri)
        row.findViewById<View>(R.id.removeButton).setOnClickListener { UiActionHandler(10, this, row).invoke(it) }
        binding.rowContainer.addView(row)
        viewModel.rows.add(uri)
        setViewsVisible(viewModel.rows.size < 2, binding.addButton)
    }

    fun showLoading() {
        binding.errorText.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.submitButton.isEnabled = false
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.submitButton.isEnabled = true
    }

    override fun onDestroy() {
        popupHelper.dismiss()
        super.onDestroy()
    }

    companion object {
        // Compose stability marker of the class.
        const val STABILITY = 0

        /** Shows the views when [visible], hides (GONE) them otherwise. */
        @JvmStatic
        fun setViewsVisible(visible: Boolean, vararg views: View) {
            for (view in views) {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
