package app.screens

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string with the given resource id, read in a composable. */
@Composable
fun getStringRes(@StringRes id: Int): String = stringResource(id)
