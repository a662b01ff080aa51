/*
 * Shows the help centre's question list through the HelpQuestions composable.
 */
package com.app.tgtg.activities.helpdesk.ui.question

import androidx.compose.runtime.Composable
import helpcenter.HelpQuestions

@Composable
fun QuestionScreen() = HelpQuestions()
