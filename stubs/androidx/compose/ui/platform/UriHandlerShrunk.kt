// Forwarder for the shrunk UriHandler member that the decompiled code calls (sink.accept(uri)): it
// hands on to the real Compose UriHandler.openUri.
package androidx.compose.ui.platform

/** UriHandler.openUri(uri) */
fun UriHandler.accept(uri: String) = openUri(uri)
