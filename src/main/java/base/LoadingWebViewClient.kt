package base

import android.net.http.SslError
import android.webkit.SslErrorHandler
import com.app.tgtg.customview.WebView

/**
 * The web view client of the app's WebView (kind 2): a page whose certificate can't be verified is
 * not loaded, and the user is told why.
 */
class LoadingWebViewClient(private val webView: WebView, private val kind: Int) : android.webkit.WebViewClient() {

    override fun onReceivedSslError(view: android.webkit.WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        WebView.showErrorDialog(webView, error?.url)
    }
}
