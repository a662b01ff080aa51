/*
 * Shows the profile screen as Compose content inside a fragment and fills it from
 * ProfileViewModel's state flows. On every resume it reloads the avatar style from per-user
 * settings and the user name into the view model. On tablets it also starts a job that fetches
 * special rewards and pairs them with the live pending-orders list. ProfileScreen collects those
 * flows and draws ProfilePage only once an avatar style exists, routing invite taps to
 * openInviteFriends. When the host is MainActivity, the status bar colour is set on resume and
 * reset on destroy.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import avatar.AvatarStyleEntity as AvatarStyle
import avatar.FilterState
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.UserId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracking.OpenedFromSource
import settings.AppSettings2 as AppSettings
import theme.BackgroundColor
import app.common.ActivityTransitions
import app.common.AlertType
import base.ScreenFragment as DiscoverViewModel
import app.common.isTablet
import utils.setStatusBar

class ProfileFragment : DiscoverViewModel() {

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Holds the tablet rewards and pending-orders collection so a later resume, or onDestroy, can
     * cancel it; without it each resume would leave another collector running in viewModelScope.
     */
    private var pendingOrdersJob: Job? = null

    override fun getScreen() = AlertType.PROFILE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProfileScreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job lives in viewModelScope, which is not cancelled when the fragment is destroyed
        // for a configuration change, so it is stopped here explicitly.
        pendingOrdersJob?.cancel()
        if (activity is MainActivity) {
            val activity = this.activity as? MainActivity
            // Puts the white status bar back once this screen is gone, undoing the colour set in
            // onResume.
            activity?.window?.setStatusBar(activity, R.color.white, true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            val activity = this.activity as? MainActivity
            activity?.window?.setStatusBar(activity, R.color.primary_theme, true)
            if (activity != null) {
                // Launched in lifecycleScope, so this work is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch {
                    app.profile.ProfileActivityCollector(this@ProfileFragment)
                }
            }
        }

        viewModel.viewModelScope.launch {
            // The avatar style is stored as JSON per user in the app settings
            val appsettings = AppSettings.appsettings
            // Falls back to the id saved under currentUserId when the in-memory id is null; if
            // both are null the template below builds the key null_profileAvatarStyle.
            if (AppSettings.currentUserId == null) {
                AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)?.let { UserId(it) }
            }
            val userId = AppSettings.currentUserId
            val json = appsettings.getString("${userId}_profileAvatarStyle", "")!!
            // An empty string means no saved style, and the null emitted then keeps ProfileScreen
            // from drawing ProfilePage.
            val style = if (json.isNotEmpty()) AvatarStyle.fromJson(json) else null
            viewModel.avatarStyleState.emit(
                style?.let { FilterState(it.avatarIndex, Color(it.primaryColor), Color(it.secondaryColor)) }
            )
        }

        viewModel.viewModelScope.launch {
            viewModel.userNameState.emit(
                viewModel.userRepository.getCurrentUser().name
            )
        }

        // Only tablets load rewards here; elsewhere the profile response keeps whatever was
        // emitted before, null at first.
        if (requireContext().isTablet()) {
            // Cancelling before relaunching means repeated resumes keep a single collector.
            pendingOrdersJob?.cancel()
            pendingOrdersJob = viewModel.viewModelScope.launch {
                // Marks saving while the rewards request is in flight.
                viewModel.isSavingState.emit(true)
                // The collect keeps running after the first list, so each new pending-orders list
                // re-emits the same result. An empty list is stored as null. isSaving drops to
                // false after the first emission, and the error of an earlier failed fetch clears.
                viewModel.profileRepository.fetchSpecialRewards().onSuccess { result ->
                    viewModel.orderRepository.observePendingOrders().collect { pendingOrders ->
                        result.pendingOrders = pendingOrders.ifEmpty { null }
                        viewModel.profileResponseState.emit(result)
                        viewModel.isSavingState.emit(false)
                        viewModel.isLoadingState.emit(false)
                    }
                }.onFailure {
                    // A failed fetch stops saving and sets isLoading to true, with no response
                    // emitted.
                    viewModel.isSavingState.emit(false)
                    viewModel.isLoadingState.emit(true)
                }
            }
        }

        // Sent on every resume, so each return to the screen is tracked again.
        viewModel.eventTrackingManager.trackEvent(AnalyticsEvent.SCREEN_MENU)
    }

    fun openInviteFriends(
        isTallMargins: Boolean,
    ) {
        viewModel.eventTrackingManager.trackEvent(
            AnalyticsEvent.ACTION_INVITE_FRIENDS,
            AnalyticsAttribute.SOURCE,
            OptInPlacement.PROFILE.value,
        )
        val activity = requireActivity()
        val openedFrom = OpenedFromSource.PROFILE.value
        // True picks the InviteFriendsActivity from the v25 package, false the one from the parent
        // c2creferral package; both receive the same openedFrom extra.
        val intent = if (isTallMargins) {
            Intent(activity, InviteFriendsActivity::class.java)
        } else {
            Intent(activity, com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity::class.java)
        }
        intent.putExtra("openedFrom", openedFrom)
        activity.startActivity(intent, ActivityTransitions.createOptions(activity))
    }

    @Composable
    private fun ProfileScreen() {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so
        // values emitted meanwhile appear when the screen returns.
        val userName = viewModel.userNameStateFlow.collectAsStateWithLifecycle()
        val isSaving = viewModel.isSavingStateFlow.collectAsStateWithLifecycle()
        val isLoading = viewModel.isLoadingStateFlow.collectAsStateWithLifecycle()
        val avatarStyle = viewModel.avatarStyleStateFlow.collectAsStateWithLifecycle()
        val profileResponse = viewModel.profileResponseStateFlow.collectAsStateWithLifecycle()

        val openInviteFriends = { isTallMargins: Boolean ->
            openInviteFriends(isTallMargins)
        }

        // Nothing is drawn until a non-null avatar style is emitted, so with no stored style the
        // screen stays empty.
        if (avatarStyle.value != null) {
            // getReferralDetails runs on each recomposition and may write the referral period end
            // into FeatureFlags as a side effect.
            ProfilePage(
                userName = userName,
                avatarStyle = avatarStyle.value,
                profileResponse = profileResponse.value,
                referralDetails = viewModel.getReferralDetails(),
                isSaving = isSaving,
                isLoading = isLoading,
                openInviteFriends = openInviteFriends,
                errorsContent = { errors, paddingValues ->
                    ComposeErrors(errors, paddingValues)
                },
            )
        }
    }

    @Composable
    private fun ComposeErrors(
        errors: GenericErrors?,
        paddingValues: PaddingValues,
    ) {
        // Fills the page's background behind GenericErrorsView and applies the paddingValues
        // passed down by ProfilePage.
        Column(
            modifier = a_2.k(
                e_2.b(
                    e_2.s(
                        Modifier
                            .background(BackgroundColor, RectangleShape)
                            .padding(paddingValues),
                        null,
                        3,
                    ),
                    1f,
                ),
            ),
        ) {
            AndroidView(
                factory = { context ->
                    ComposeView(context)
                },
                modifier = e_2.q(e_2.a),
                update = { view ->
                    view.setContent {
                        // The update lambda runs again on recomposition, so a new errors value
                        // replaces the content of the same ComposeView instead of creating a new
                        // view.
                        GenericErrorsView(errorsState = errors)
                    }
                },
            )
        }
    }
}
