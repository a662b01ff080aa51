package mystore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding.FragmentMyStoreBinding
import network.ApiFactory

/**
 * The My store tab of business mode: the store's web pages, opened at the backend's "mystore"
 * page. Back steps through the page history before it leaves the app (T_2 kind 16).
 */
class FragmentMyStore : Fragment() {

    var binding: FragmentMyStoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyStoreBinding.inflate(inflater, container)
        this.binding = binding
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        if (savedInstanceState == null || binding.webView.restoreState(savedInstanceState) == null) {
            binding.webView.loadUrl(ApiFactory.baseUrl(requireContext()) + PAGE)
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val PAGE = "mystore"
    }
}
