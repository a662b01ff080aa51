/*
 * Lays the profile page out as one scrolling column. Avatar, name, the menu rows, the embedded
 * menu fragment and the invite button are always shown. Only the middle slot depends on the load
 * state: a spinner, the error content, or the parts of the response. Taps go to
 * ProfileActionHandler objects built with the hosting fragment and a kind number, or go straight
 * to ActivityLauncher for pending orders.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import app.di.ActivityLauncher
import app.ui.profile.ProfileFragment as ProfileMenuFragment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import app.ui.components.Co2SavedCardContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.FilterState
import com.app.tgtg.R
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import velraTix.formatPrice
import theme.BackgroundColor

/**
 * The profile page: the user's avatar and name, the CO2e and money saved and the pending orders
 * (each opens its order) from the profile response, the special-reward and referral cards, the
 * menu of the profile's screens (ProfileActionHandler's actions), the menu of settings, legal and
 * the blog (app.ui.profile.ProfileFragment, as a child fragment), and the invite-friends button
 * (the v25 screen while a referral card is offered). A failed load shows the error content
 * instead of the response's parts.
 */
@Composable
fun ProfilePage(
    userName: State<String?>,
    avatarStyle: FilterState?,
    profileResponse: ProfilePageResponse?,
    referralDetails: C2CReferralDetails?,
    isSaving: State<Boolean>,
    isLoading: State<Boolean>,
    openInviteFriends: (Boolean) -> Unit,
    errorsContent: @Composable (GenericErrors?, PaddingValues) -> Unit,
) {
    // Walks up from the composition's view to the ProfileFragment that hosts it; findFragment
    // throws IllegalStateException when the page is not inside that fragment.
    val fragment = LocalView.current.findFragment<ProfileFragment>()
    // Set to true once a card is dismissed (RewardsActionHandler).
    val cardVisibility = remember { mutableStateOf<Any?>(false) }
    Column(
        modifier = Modifier.fillMaxSize().background(BackgroundColor).verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without an avatar style the circle is left out, and the name row moves up.
        if (avatarStyle != null) {
            Box(
                modifier = Modifier.size(72.dp).background(avatarStyle.primaryColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The index is shown 1-based: index 0 prints "1".
                Text(text = (avatarStyle.avatarIndex + 1).toString(), color = avatarStyle.secondaryColor, fontSize = 24.sp)
            }
        }
        // A null name shows empty text, so the row's spacing stays the same.
        Text(text = userName.value.orEmpty(), fontSize = 20.sp, modifier = Modifier.padding(top = 12.dp))
        // Order matters here: isSaving wins over isLoading. When both are false and the response
        // is null, the slot stays empty.
        when {
            isSaving.value -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            isLoading.value -> errorsContent(GenericErrors.Generic, PaddingValues(0.dp))
            profileResponse != null -> {
                // A null co2eSaved leaves out the whole card, not just its text.
                profileResponse.co2eSaved?.let { co2 ->
                    val primary = remember(co2) { mutableStateOf<String?>("%.1f kg CO2e".format(co2.kilograms)) }
                    // Read outside remember, because stringResource is composable and remember's
                    // calculation lambda is not.
                    val description = stringResource(R.string.impact_co2e_saved_description)
                    // Both states are keyed on co2, so a new amount makes new states; the same
                    // amount keeps them across recompositions.
                    val secondary = remember(co2) { mutableStateOf<String?>(description) }
                    Card(onClick = ProfileActionHandler(fragment, 6), modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        // The content object is invoked directly, as a composable lambda, with the
                        // Card's column scope and the current composer.
                        Co2SavedCardContent(
                            R.string.impact_co2e_saved_title, co2,
                            stringResource(R.string.profile_co2e_electricity), stringResource(R.string.profile_co2e_charges),
                            stringResource(R.string.profile_co2e_coffee), stringResource(R.string.profile_co2e_shower),
                            primary, secondary,
                        ).invoke(this, currentComposer, 0)
                    }
                }
                profileResponse.moneySaved?.let {
                    MenuRow(stringResource(R.string.impact_money_saved_title) + ": " + it.formatPrice(1), ProfileActionHandler(fragment, 7))
                }
                // Each pending order gives one row; a null list gives none.
                profileResponse.pendingOrders?.forEach { order ->
                    MenuRow(order.itemName.orEmpty()) {
                        ActivityLauncher.startOrderDetails(fragment.requireActivity(), order.orderId, null, null, null)
                    }
                }
                // cardVisibility holds Any?, so only the Boolean true hides the card; its starting
                // false shows it.
                AnimatedVisibility(visible = cardVisibility.value != true) {
                    // Gets the same state that the guard above reads, along with kind 0 when the
                    // special-reward card is offered and 1 otherwise.
                    ProfileContentRenderer(fragment, cardVisibility, if (profileResponse.showSpecialRewardCard) 0 else 1).invoke(this)
                }
            }
        }
        // These rows sit outside the when, so they show while saving, while loading and after
        // errors too.
        MenuRow(stringResource(R.string.profile_menu_account_details), ProfileActionHandler(fragment, 1))
        MenuRow(stringResource(R.string.profile_menu_manage_account), ProfileActionHandler(fragment, 2))
        MenuRow(stringResource(R.string.profile_menu_orders), ProfileActionHandler(fragment, 3))
        MenuRow(stringResource(R.string.badges_title), ProfileActionHandler(fragment, 8))
        // The factory runs only when the AndroidView first creates its view, not on each
        // recomposition.
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply {
                    // A fixed id lets the child fragment manager find the container again.
                    id = R.id.profile_menu_container
                    // A menu fragment that is already there (for example, one restored with the
                    // fragment's state) is kept, so a second one is not stacked on top.
                    if (fragment.childFragmentManager.findFragmentById(id) == null) {
                        // commit() only schedules the transaction, which runs later on the main
                        // thread.
                        fragment.childFragmentManager.beginTransaction().replace(id, ProfileMenuFragment()).commit()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
        // A null referralDetails passes false, and any referral details pass true.
        Button(
            onClick = { openInviteFriends(referralDetails != null) },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) {
            Text(text = stringResource(R.string.referral_v25_screen2_headline))
        }
    }
}

@Composable
private fun MenuRow(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also takes the tap.
    Text(text = text, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
}
