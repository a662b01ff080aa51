@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** The string resource [id] in the current configuration. */
@Composable
fun getStringRes(id: Int): String = stringResource(id)

/** The same, for callers that pass the composer themselves. */
fun getStringRes(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

/** The string resource [id] formatted with [args]. */
@Composable
fun getStringFormatted(id: Int, args: Array<out Any?>): String = LocalContext.current.resources.getString(id, *args)
