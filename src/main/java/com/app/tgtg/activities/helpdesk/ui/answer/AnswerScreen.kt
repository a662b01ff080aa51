/*
 * Shows the help centre's answer page through the HelpAnswer composable.
 */
package com.app.tgtg.activities.helpdesk.ui.answer

import androidx.compose.runtime.Composable
import helpcenter.HelpAnswer

@Composable
fun AnswerScreen() = HelpAnswer()
