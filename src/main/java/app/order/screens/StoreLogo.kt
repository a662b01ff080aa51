package app.order.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.common.NetworkImage

/** A store's logo loaded from [url]; [placeholder] shows while it loads or when there is none ([NetworkImage]). */
@Composable
fun StoreLogo(url: String?, contentDescription: String?, modifier: Modifier, placeholder: Painter) =
    NetworkImage(url, contentDescription, modifier, placeholder, ContentScale.Fit)
