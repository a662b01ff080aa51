package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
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
 * The profile page: the user's avatar and name, the money saved and pending orders from the
 * profile response, and the invite-friends card (the v25 screen while a referral card is offered).
 * A failed load shows the error content instead of the response's parts.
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
    Column(
        modifier = Modifier.fillMaxSize().background(BackgroundColor).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (avatarStyle != null) {
            Box(
                modifier = Modifier.size(72.dp).background(avatarStyle.primaryColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = (avatarStyle.avatarIndex + 1).toString(), color = avatarStyle.secondaryColor, fontSize = 24.sp)
            }
        }
        Text(text = userName.value.orEmpty(), fontSize = 20.sp, modifier = Modifier.padding(top = 12.dp))
        when {
            isSaving.value -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            isLoading.value -> errorsContent(GenericErrors.Generic, PaddingValues(0.dp))
            profileResponse != null -> {
                profileResponse.moneySaved?.let {
                    Text(
                        text = stringResource(R.string.impact_money_saved_title) + ": " + it.formatPrice(1),
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
                profileResponse.pendingOrders?.forEach { order ->
                    Text(text = order.itemName.orEmpty(), modifier = Modifier.padding(top = 8.dp))
                }
            }
        }
        Button(
            onClick = { openInviteFriends(referralDetails != null) },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) {
            Text(text = stringResource(R.string.referral_v25_screen2_headline))
        }
    }
}
