package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.AppColors
import com.app.tgtg.R

/** The invitation button's label: cancel while the invitation is pending, else invite. */
@Composable
fun InvitationButtonText(isPending: Boolean) {
    Text(
        text = stringResource(if (isPending) R.string.invitation_cancel else R.string.invitation_send),
        style = AppTextStyles.Label,
        color = Color.White,
    )
}

/** A choice's label: white on the filled (selected) button, brand coloured otherwise. */
@Composable
fun ChoiceButtonText(text: String, selected: Boolean) {
    Text(text = text, style = AppTextStyles.Label, color = if (selected) Color.White else AppColors.Primary)
}

/** The dashed outline of the invitation box, drawn along its edge with rounded corners. */
fun DrawScope.drawDashedBorder(stroke: Stroke) {
    drawRoundRect(color = AppColors.Primary, style = stroke, cornerRadius = CornerRadius(8.dp.toPx()))
}

/** The body of the dialog that only its own button closes. */
@Composable
fun NonDismissableDialogContent(onDismiss: () -> Unit) {
    Surface(shape = RoundedCornerShape(12.dp), color = Color.White, modifier = Modifier.padding(24.dp)) {
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.dialog_wait_message), style = AppTextStyles.Body, color = AppColors.TextPrimary)
            Button(onClick = onDismiss, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

/** The info banner: its text opens the details ([onClick]); the close button dismisses it. */
@Composable
fun InfoBannerContent(onClick: () -> Unit, onDismiss: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.info_banner_message),
            style = AppTextStyles.Body,
            color = AppColors.TextPrimary,
            modifier = Modifier.weight(1f).clickable { onClick() },
        )
        TextButton(onClick = onDismiss) { Text(text = "\u2715", color = AppColors.TextPrimary) }
    }
}

/** The overlay popup's body: a short note that closes on tap. */
@Composable
fun OverlayPopupContent(show: MutableState<Boolean>) {
    if (!show.value) return
    Surface(shape = RoundedCornerShape(8.dp), color = AppColors.Primary, modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.overlay_popup_message),
            style = AppTextStyles.BodySmall,
            color = Color.White,
            modifier = Modifier.clickable { show.value = false }.padding(12.dp),
        )
    }
}
