/*
 * Inflates the code-entry layout and wires the whole screen in onCreate. The root's inset listener
 * stores the system bar top and bottom in uiFlow, and collectEmailCodeInsets is launched on the
 * lifecycle scope with this activity. The view model's navigation and login results, and the help,
 * clear and back buttons, each go to an EmailCodeAccessCallback picked by an integer. Each edit
 * resets the error look and hands the text to a UiActionHandler, and polling starts only when no
 * retained instance exists.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.login.email.EmailCodeAccessCallback
import app.login.email.EmailCodeEditorActionListener
import app.login.email.LottieResultListener
import app.login.email.ScreenInsets
import app.login.email.collectEmailCodeInsets
import app.login.email.onClick
import app.ui.compose.UiActionHandler
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import databinding.ActivityEmailCodeAccessBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Second email sign-in screen: the user types the code that was emailed, or opens the link in the
 * email while this screen waits for it.
 */
class EmailCodeAccessActivity : BaseInjectableActivity(12) {
    val viewModel: EmailAccessViewModel by viewModels()
    lateinit var binding: ActivityEmailCodeAccessBinding

    /** Wrong codes so far; from the fourth on, a dialog replaces the inline error. */
    var failedAttempts = 0

    /**
     * System bar top and bottom insets; zero until the first insets pass, then rewritten by the
     * listener in onCreate.
     */
    val uiFlow = MutableStateFlow(ScreenInsets(0, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailCodeAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning CONSUMED stops these insets from being dispatched to child views, so only the
        // values stored in uiFlow carry them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            uiFlow.value = ScreenInsets(bars.top, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        lifecycleScope.launch { collectEmailCodeInsets(this@EmailCodeAccessActivity) }
        onBackPressedDispatcher.addCallback(this, T_2(this, 13))

        // orEmpty makes a null email format as empty text rather than the word null.
        binding.subtitle.text = getString(R.string.login_enter_code_subtitle, viewModel.email.orEmpty())
        LottieCompositionFactory.fromRawRes(this, R.raw.login_email_sent).addListener(LottieResultListener(this, 0))

        // Observed with this activity as lifecycle owner, so results arrive only while it is at
        // least started, and observation ends when it is destroyed.
        viewModel.navigation.observe(this, Observer { EmailCodeAccessCallback(this, 0)(it) })
        viewModel.loginResult.observe(this, Observer { EmailCodeAccessCallback(this, 1)(it) })
        binding.btnHelp.onClick(EmailCodeAccessCallback(this, 2))
        binding.btnClearCode.onClick(EmailCodeAccessCallback(this, 3))
        binding.btnBack.onClick(EmailCodeAccessCallback(this, 4))
        binding.codeInput.setOnEditorActionListener(EmailCodeEditorActionListener(this, binding.codeInput))
        // Built once here and reused for every text change below.
        val codeTyped = UiActionHandler(12, this, binding.codeInput)
        // Each edit hides the inline error and restores the normal input frame before the new text
        // is passed on, so a new attempt never shows the last error.
        binding.codeInput.doAfterTextChanged { text ->
            binding.errorText.visibility = android.view.View.GONE
            binding.errorIcon.visibility = android.view.View.GONE
            binding.codeInput.background = getDrawable(R.drawable.login_text_input_frame)
            // doAfterTextChanged may pass a null Editable; only non-null text reaches the handler.
            if (text != null) codeTyped(text)
        }
        // A recreated screen keeps the view model, whose polling is still running.
        if (lastNonConfigurationInstance == null) viewModel.startPolling()
    }

    fun hideKeyboard() = DimensionUtils.hideKeyboard(this)

    /**
     * Activity options for the given enter and exit animation resources, or null, as
     * ActivityTransitions.options returns them.
     */
    fun transition(enterAnim: Int, exitAnim: Int): Bundle? = ActivityTransitions.options(this, enterAnim, exitAnim)
}
