/*
 * Shows the user's saved payment methods on a Compose screen, split into active and expired cards,
 * and lets the user pick one to delete through a confirmation dialog. The activity hosts the
 * composable and passes lifecycle events to PaymentMethodUiViewModel. The view model's isLoading,
 * savedPayments and refreshScreen flows decide what is drawn. onResume calls refreshOnResume. When
 * refreshScreen becomes true, the composable clears the selection, asks for a reload and briefly
 * shows a progress overlay. Leaving by the system back gesture or the nav bar finishes the
 * activity with RESULT_CANCELED.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentoptions

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.injection.ActivityInjector
import cards.EmptyCardList
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import common.ProgressOverlay
import app.screens.getStringRes
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmationDialog
import navigation.NavBarText
import payments.PaymentMethodItem
import payments.PaymentMethodUiViewModel
import progress.ProgressHud
import statusbar.setStatusBarForComposableActivity
import app.ui.AppColors
import app.ui.Typography

@Suppress("DEPRECATION")
@AndroidEntryPoint
class PaymentOptionsActivity : ActivityInjector(3) {

    /**
     * viewModels() scopes this to the activity, so the card list and loading flags outlive
     * recompositions of Content.
     */
    val viewModel: PaymentMethodUiViewModel by viewModels()

    /**
     * The callback is enabled from the start, so every back press, including the one the nav bar
     * forwards through the dispatcher, ends the screen with RESULT_CANCELED instead of the default
     * handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered without a lifecycle owner, so the callback stays active for the activity's
        // whole life.
        onBackPressedDispatcher.addCallback(backCallback)
        setContent { Content() }
        setStatusBarForComposableActivity(window, this, R.color.color_e6e6e6, true)
        completeSetup()
    }

    @Composable
    fun Content() {
        // collectAsState turns each flow into Compose state, so every new value recomposes
        // Content.
        val isLoading by viewModel.isLoading.collectAsState()
        val savedPayments by viewModel.savedPayments.collectAsState()
        // A null selection means no dialog is open and no item is highlighted. remember keeps the
        // selection only while Content stays in composition.
        var selectedPayment by remember { mutableStateOf<SavedPaymentMethod?>(null) }
        var showProgressBar by remember { mutableStateOf(false) }
        val refreshScreen by viewModel.refreshScreen.collectAsState()
        // The overlay lives for one pass. LaunchedEffect(null) runs once when this block enters
        // composition. It hides the overlay and clears showProgressBar, which removes the block on
        // the next recomposition.
        if (showProgressBar) {
            val overlayVisible = remember { mutableStateOf(true) }
            ProgressOverlay(overlayVisible)
            LaunchedEffect(null) {
                overlayVisible.value = false
                showProgressBar = false
            }
        }
        // This runs during composition, not inside an effect. It therefore repeats
        // reloadPaymentMethods on every recomposition for as long as the view model keeps
        // refreshScreen true.
        if (refreshScreen) {
            selectedPayment = null
            viewModel.reloadPaymentMethods()
            showProgressBar = true
        }
        when {
            // The HUD is emitted alongside the list, not instead of it.
            isLoading -> ProgressHud()
        }
        // Confirming deletes the card by id and does nothing when the id is null. The dialog stays
        // up after confirming until refreshScreen clears selectedPayment, or until the user
        // dismisses it.
        selectedPayment?.let { payment ->
            ConfirmationDialog(
                title = R.string.preferences_saved_cards,
                confirmText = 2132019002,
                message = 2132019004,
                onConfirm = {
                    payment.id?.let {
                        viewModel.deletePayment(it)
                    }
                },
                dismissText = 2132019003,
                onDismiss = { selectedPayment = null }
            )
        }
        Box(
            modifier = Modifier.background(color = AppColors.screenBackground)
        ) {
            Column(
                modifier = Modifier.background(color = AppColors.screenBackground).fillMaxSize()
            ) {
                NavBarText(
                    text = getStringRes(R.string.preferences_saved_cards),
                    onBack = { onBackPressedDispatcher.onBackPressed() }
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Cards with any status other than ACTIVE or EXPIRED fall into neither list.
                    // For example, if savedPayments holds one ACTIVE card and one card with a
                    // third status, only the active section appears. If every card has a third
                    // status, the screen shows neither the empty state nor any section.
                    val activeCardList = savedPayments.filter { it.cardStatus == CardStatus.ACTIVE }
                    val expiredCardList = savedPayments.filter { it.cardStatus == CardStatus.EXPIRED }

                    when {
                        // The empty check uses the unfiltered list, so EmptyCardList appears only
                        // when the view model returned no cards at all.
                        savedPayments.isEmpty() -> {
                            EmptyCardList()
                        }

                        else -> {
                            when {
                                activeCardList.isNotEmpty() -> {
                                    Spacer(modifier = Modifier.height(12.dp))
                                    LazyColumn(
                                        modifier = Modifier.padding(horizontal = 12.dp),
                                    ) {
                                        // Keys must be distinct within each LazyColumn, so card
                                        // ids are expected to be unique. A null id turns into the
                                        // key "null".
                                        items(
                                            items = activeCardList,
                                            key = { payment -> payment.id.toString() }
                                        ) { payment ->
                                            PaymentMethodItem(
                                                payment = payment,
                                                isSelected = selectedPayment?.id == payment.id,
                                                onClick = { selectedPayment = payment }
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                }

                                else -> {
                                    // No active cards
                                }
                            }
                            // The expired section is drawn below the active list in the same
                            // column, and it is drawn even when there are no active cards.
                            if (expiredCardList.isNotEmpty()) {
                                // The outer background shows as a 1dp line above and below the section
                                Column(modifier = Modifier.background(color = AppColors.dividerColor)
                                    .padding(top = 1.dp, bottom = 1.dp)
                                    .background(color = AppColors.sectionBackground)) {
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        modifier = Modifier.padding(start = 16.dp),
                                        color = AppColors.secondaryText,
                                        text = getStringRes(R.string.payments_expired_cards),
                                        style = Typography.sectionTitle
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    LazyColumn(
                                        modifier = Modifier.padding(horizontal = 12.dp),
                                    ) {
                                        // Expired items use the same id-based keys and the same
                                        // selection rule as the active list.
                                        items(expiredCardList, key = { payment -> payment.id.toString() }) { payment ->
                                            PaymentMethodItem(
                                                payment = payment,
                                                isSelected = selectedPayment?.id == payment.id,
                                                onClick = { selectedPayment = payment }
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs on every resume, including the first one right after onCreate. The refreshed data
     * comes back through the savedPayments and refreshScreen flows.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshOnResume()
    }
}
