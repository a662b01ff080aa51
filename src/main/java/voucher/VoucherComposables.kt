@file:JvmName("VoucherComposables")

package voucher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher
import java.util.Currency
import java.util.Locale

/** Where a country voucher can be used: its country's name; nothing without a country. */
@Composable
fun CountryVoucherDetails(voucher: CountryBasedVoucher) {
    val country = voucher.countryId ?: return
    Text(text = stringResource(R.string.voucher_valid_in, Locale("", country).displayCountry))
}

/** Where a currency voucher can be used: its currency's name; nothing without an amount. */
@Composable
fun CurrencyVoucherDetails(voucher: CurrencyBasedVoucher) {
    val currency = voucher.originalAmount?.currency ?: return
    Text(text = stringResource(R.string.voucher_valid_in, Currency.getInstance(currency).displayName))
}
