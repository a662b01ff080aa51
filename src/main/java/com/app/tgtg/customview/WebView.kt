/*
 * Wraps the platform WebView, applies a fixed set of settings at construction, and offers a helper
 * that reports an SSL problem in a dialog. The dialog needs an Activity, which must be passed in
 * through setActivity before showErrorDialog can display anything.
 */
package com.app.tgtg.customview

import base.LoadingWebViewClient

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings

import com.app.tgtg.R

import app.country.AlertDialogBuilder
import common.WebViewLoadingCallback

class WebView : android.webkit.WebView {

    private var activity: Activity? = null
    private var progressView: TGTGLoadingView? = null

    /**
     * A null context throws a NullPointerException here, before the platform view is built.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setProgressView(progressView: TGTGLoadingView?) {
        this.progressView = progressView
    }

    fun setLoadingCallback(webViewLoadingCallback: WebViewLoadingCallback) {
        // The callback is accepted but not used.
    }

    /**
     * This enables JavaScript, DOM storage and file access, and LOAD_NO_CACHE makes each load skip
     * cached responses.
     */
    private fun configureWebView() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webViewClient = LoadingWebViewClient(this, 2)
    }

    init {
        configureWebView()
    }

    companion object{
        @JvmStatic
        fun showErrorDialog(view: WebView, url: String?) {
            val dialog = AlertDialogBuilder(view.activity).apply {
                setTitle(R.string.ssl_error_title)
                message = String.format(view.getResources().getString(R.string.ssl_error_message), url)
                iconRes = R.drawable.ic_lock_open
            }
            // The dialog appears only when an activity was set and that activity is not finishing.
            // Otherwise it is built and then dropped without being shown. The url is placed into
            // the message with String.format.
            view.activity?.let {
                if (!it.isFinishing) {
                    dialog.show()
                }
            }
        }
    }
}
