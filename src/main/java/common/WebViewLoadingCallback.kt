package common

/** A listener for the app's WebView loading pages; the WebView takes one and keeps none. */
interface WebViewLoadingCallback
