/*
 * Hosts a Compose screen for previewing custom buttons, and tints the system bars with the
 * secondary color before setting the content.
 */
package com.app.tgtg.customview.compose.buttons.previews

import base.ActivityHolder

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.app.tgtg.R

import app.common.applySystemBarColor as applyColorizedToolbars

class ButtonPreviewActivity : ActivityHolder() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.applyColorizedToolbars(this, R.color.secondary, true)
        setupActivity()
        setContent {
            ButtonPreviewScreen()
        }
    }

    @Composable
    fun ButtonPreviewScreen() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                customToggleButtonSampeScreen(this)
            },
        ) { }
    }
}
