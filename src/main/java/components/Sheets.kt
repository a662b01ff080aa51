package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.ui.AppColors
import W.compose
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.voucher.BasicVoucher

/** Sheets and option blocks, for callers that hand in the composer. */
object Sheets {

    /** The reminder step's two switches: notifications and calendar reminders. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ReminderOptions(
        notificationsOn: Boolean,
        emailsOn: Boolean,
        onNotifications: Function1<*, *>,
        onEmails: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        composer.compose {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = stringResource(R.string.reminder_title), style = AppTextStyles.Title, color = AppColors.TextTitle)
                Spacer(modifier = Modifier.size(16.dp))
                OptionRow(R.string.reminder_notifications, notificationsOn, onNotifications as (Boolean) -> Unit)
                OptionRow(R.string.reminder_calendar, emailsOn, onEmails as (Boolean) -> Unit)
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun OptionRow(labelRes: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(labelRes), modifier = Modifier.weight(1f), style = AppTextStyles.Body, color = AppColors.TextPrimary)
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.Primary),
            )
        }
    }

    /** A voucher's details in a bottom sheet: its description and the stores it is valid (or not valid) in. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun VoucherDetails(voucher: BasicVoucher, stores: List<*>, onClose: Function0<*>, composer: Composer, changed: Int) {
        composer.compose { VoucherDetailsSheet(voucher, stores as List<StoreInformation>, onClose) }
    }

    // A composable of its own, so that the stores loaded after the sheet opened reach its content; they are
    // composed with it (not at a lazy list's next layout pass, which the sheet's window may not run), so they show at once.
    @OptIn(ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    private fun VoucherDetailsSheet(voucher: BasicVoucher, stores: List<StoreInformation>, onClose: Function0<*>) {
        ModalBottomSheet(onDismissRequest = { onClose.invoke() }, containerColor = AppColors.Background) {
            Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Text(text = voucher.shortDescription ?: "", style = AppTextStyles.Title, color = AppColors.TextTitle)
                Spacer(modifier = Modifier.size(16.dp))
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    stores.forEach { store ->
                        Column(modifier = Modifier.padding(vertical = 8.dp)) {
                            Text(text = store.storeName ?: "", style = AppTextStyles.Label, color = AppColors.TextPrimary)
                            store.branch?.let { Text(text = it, style = AppTextStyles.BodySmall, color = AppColors.TextSecondary) }
                        }
                    }
                }
            }
        }
    }
}
