package app.order.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

/** A store's logo loaded from [url]; [placeholder] shows while it loads or when there is none. */
@Composable
fun StoreLogo(url: String?, contentDescription: String?, modifier: Modifier, placeholder: Painter) {
    if (url.isNullOrEmpty()) {
        Image(painter = placeholder, contentDescription = contentDescription, modifier = modifier)
    } else {
        AsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholder,
            error = placeholder,
        )
    }
}
