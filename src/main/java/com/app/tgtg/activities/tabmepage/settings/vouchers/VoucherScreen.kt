package com.app.tgtg.activities.tabmepage.settings.vouchers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.voucher.VoucherDetailsViewModel
import com.app.tgtg.R

/**
 * The user's vouchers, each with its short description; tapping one loads its details. The title
 * closes the screen as back does.
 */
@Composable
fun VoucherScreen(activity: VoucherActivity, viewModel: VoucherDetailsViewModel) {
    val vouchers by viewModel.vouchers.collectAsState(emptyList())
    val loading by viewModel.loading.collectAsState(false)
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = stringResource(R.string.vouchers_title),
            fontSize = 22.sp,
            modifier = Modifier.clickable { activity.onBackPressedDispatcher.onBackPressed() },
        )
        if (loading) CircularProgressIndicator(modifier = Modifier.padding(24.dp))
        LazyColumn {
            items(vouchers) { voucher ->
                Text(
                    text = voucher.shortDescription.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.loadVoucherDetails(voucher.id) }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
