/*
 * Sets up the help center screen flow and picks its first screen from view model state. onCreate
 * inflates the binding and registers a back callback that finishes the activity. It then copies
 * intent flags into the view model, inflates the navigation graph, and starts on the question,
 * answer or topic screen depending on which view model value is non-null. The content view is set
 * only after the graph is attached. The toolbar arrow moves up within the graph, while system back
 * closes the whole activity.
 */
package com.app.tgtg.activities.helpdesk

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.R
import app.common.applyStatusBarColor
import app.compose.screens.BaseInjectableActivity
import databinding.HelpCenterBinding
import helpcenter.HelpCenterViewModel
import views.setOnClick

class HelpCenterActivity : BaseInjectableActivity(7) {
    lateinit var binding: HelpCenterBinding
    private val viewModel: HelpCenterViewModel by viewModels()

    /**
     * Enabled from the start, so system back always finishes the activity instead of popping
     * fragments in the graph.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpCenterBinding.inflate(layoutInflater)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        window.applyStatusBarColor(this, R.color.bg_base_00, true)
        // The intent extras are written to the view model before the start destination is chosen
        // below.
        handleIncomingIntent()

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_help_center) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.xml.nav_graph_help_center)

        // Order details take precedence: if both order details and an answer are present, the
        // question screen opens, not the answer screen.
        when {
            viewModel.getOrderDetails() != null -> graph.setStartDestination(R.id.questionFragment)
            viewModel.getAnswer() != null -> graph.setStartDestination(R.id.answerFragment)
            else -> graph.setStartDestination(R.id.topicFragment)
        }

        navHost.navController.setGraph(graph, null)
        binding.toolbar.ivToolbarBack.setOnClick { navHost.navController.navigateUp() }

        setContentView(binding.root)
        setupViews()
    }

    private fun handleIncomingIntent() {
        // Only the first flag that is true is applied, and if none is set the display type is left
        // unchanged. Each action gets the order from the order details, which may be null.
        when {
            intent.getBooleanExtra("GO_TO_ORDER_HELP", false) -> viewModel.setDisplayType(viewModel.actions.orderHelp(viewModel.getOrderDetails()?.order))
            intent.getBooleanExtra("GO_TO_HOW_TGTG_WORKS", false) -> viewModel.setDisplayType(viewModel.actions.howItWorks(viewModel.getOrderDetails()?.order))
            intent.getBooleanExtra("GO_TO_JOIN_TGTG", false) -> viewModel.setDisplayType(viewModel.actions.joinUs(viewModel.getOrderDetails()?.order))
        }
    }

    override fun onDestroy() {
        // Detaches the callback added in onCreate before the activity is torn down.
        onBackPressedCallback.remove()
        super.onDestroy()
    }
}
