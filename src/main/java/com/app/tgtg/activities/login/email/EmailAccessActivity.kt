/*
 * Hosts the first email sign-in screen. It inflates the view binding, publishes the system-bar
 * insets to uiFlow for collectEmailAccessInsets, and passes the back press, the two view-model
 * LiveData streams and the button clicks to callback objects built with the activity and a number.
 * Once the email is checked, what happens next comes from the view model's navigation and
 * loginResult. The helpers showEmailError, hideKeyboard and transition are left public for other
 * code to call. binding is lateinit and is assigned first in onCreate, so nothing may touch it
 * before that.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.T_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.login.email.EmailAccessCallback
import app.login.email.ScreenInsets
import app.login.email.collectEmailAccessInsets
import app.login.email.onClick
import com.app.tgtg.R
import databinding.ActivityEmailAccessBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** First email sign-in screen: the user types an email, which [EmailAccessViewModel.checkEmail] checks. */
class EmailAccessActivity : BaseInjectableActivity(11) {
    /**
     * viewModels() creates the view model lazily on first access and keeps it across configuration
     * changes.
     */
    val viewModel: EmailAccessViewModel by viewModels()
    lateinit var binding: ActivityEmailAccessBinding

    /** The system-bar insets, applied to the header and the content as they change. */
    val uiFlow = MutableStateFlow(ScreenInsets(0, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning CONSUMED stops the insets from reaching child views, so their padding comes
        // only through uiFlow.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            uiFlow.value = ScreenInsets(bars.top, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { collectEmailAccessInsets(this@EmailAccessActivity) }
        onBackPressedDispatcher.addCallback(this, T_2(this, 12))

        // The two observers differ only in the number passed to EmailAccessCallback, and a new
        // instance is made for each emitted value.
        viewModel.navigation.observe(this, Observer { EmailAccessCallback(this, 0)(it) })
        viewModel.loginResult.observe(this, Observer { EmailAccessCallback(this, 1)(it) })
        binding.btnContinue.onClick(EmailAccessCallback(this, 2))
        binding.btnBack.onClick(EmailAccessCallback(this, 3))
        // Any edit clears the error, so it shows only until the user types again.
        binding.emailInput.doAfterTextChanged { showEmailError(false) }
    }

    /**
     * The error text and the red frame always switch together.
     */
    fun showEmailError(show: Boolean) {
        binding.emailError.visibility = if (show) View.VISIBLE else View.GONE
        binding.emailInput.background =
            getDrawable(if (show) R.drawable.text_input_error_red_frame_corners else R.drawable.login_text_input_frame)
    }

    fun hideKeyboard() = DimensionUtils.hideKeyboard(this)

    /** The options that start the next screen with these enter and exit animations. */
    fun transition(enterAnim: Int, exitAnim: Int): Bundle? = ActivityTransitions.options(this, enterAnim, exitAnim)
}
