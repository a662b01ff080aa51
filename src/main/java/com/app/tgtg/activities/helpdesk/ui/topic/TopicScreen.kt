/*
 * Shows the help centre's topic list through the HelpTopics composable.
 */
package com.app.tgtg.activities.helpdesk.ui.topic

import androidx.compose.runtime.Composable
import helpcenter.HelpTopics

@Composable
fun TopicScreen() = HelpTopics()
