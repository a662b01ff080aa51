// Forwarder for the UriHandler member that the app's code calls (sink.accept(uri)): it
// hands on to the real Compose UriHandler.openUri.
package androidx.compose.ui.platform

/** UriHandler.openUri(uri) */
fun UriHandler.accept(uri: String) = openUri(uri)
