package com.app.tgtg.customview.compose.buttons.previews

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/**
 * The toggle button samples of the button preview screen: one enabled toggle that switches
 * between its checked and unchecked look on each click, and one disabled toggle per state.
 * The activity's title names the screen.
 */
@Composable
fun customToggleButtonSampeScreen(activity: Activity) {
    var checked by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = activity.title?.toString() ?: stringResource(R.string.toggle_buttons))
        SampleToggleButton(checked = checked, enabled = true) { checked = !checked }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SampleToggleButton(checked = true, enabled = false) {}
            SampleToggleButton(checked = false, enabled = false) {}
        }
    }
}

/** A toggle: filled in the secondary colour when checked, outlined when not. */
@Composable
private fun SampleToggleButton(checked: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val label = if (checked) "On" else "Off"
    if (checked) {
        Button(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.secondary), contentColor = Color.White),
        ) { Text(label) }
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled) { Text(label) }
    }
}
