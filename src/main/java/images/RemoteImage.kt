package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/** An image loaded from url, filling its parent by default. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/** An image loaded from url, described by [contentDescription] for accessibility. */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** The painter of an item's cover picture at [url], loaded as the card is shown. */
@Composable
fun rememberCoverPainter(url: String?): Painter = rememberAsyncImagePainter(url)
