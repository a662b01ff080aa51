package app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import images.RemoteImage

/** An image loaded from [url]; [placeholder] shows while it loads, when it fails and when there is no url. */
@Composable
fun NetworkImage(url: String?, contentDescription: String?, modifier: Modifier, placeholder: Painter, contentScale: ContentScale) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
    )
}

/** A store's or item's logo loaded from [url]: the described [RemoteImage]. */
@Composable
fun LogoImage(url: String?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    RemoteImage(url, contentDescription, modifier, contentScale)
