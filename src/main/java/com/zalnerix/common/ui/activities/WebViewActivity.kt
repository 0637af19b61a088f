/*
 * Shows the URL from the URL_CUSTOM extra in a WebView, with a progress bar and a toolbar close
 * icon that acts like back. ProgressWebViewClient keeps two hosts inside the WebView and hides the
 * progress view when a page finishes.
 */
package com.zalnerix.common.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import bindings.ActivityWebviewBinding
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class WebViewActivity : FontScaleAppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val root = layoutInflater.inflate(R.layout.activity_webview, null, false)
        binding = ActivityWebviewBinding.bind(root)
        setContentView(root)
        binding.toolbarComponent.toolbarBinding.ivClose.setOnClickListener { onBackPressed() }
        binding.pbSync.visibility = View.VISIBLE
        // A missing extra becomes empty, so both cases take the toast-and-finish path.
        val url = intent.getStringExtra("URL_CUSTOM") ?: ""
        if (url.isEmpty()) {
            Toast.makeText(this, R.string.txt_url_browser_not_found, Toast.LENGTH_SHORT).show()
            finish()
        } else {
            // Settings and the client are applied before loadUrl so the first page already uses
            // them.
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.domStorageEnabled = true
            binding.webview.webViewClient = ProgressWebViewClient(binding.pbSync)
            binding.webview.loadUrl(url)
        }
    }

    internal class ProgressWebViewClient(private val progressView: View) : WebViewClient() {
        /**
         * For the two listed hosts it loads the URL into the same view and returns true to stop
         * the default handling; any other URL returns false and the WebView loads it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if ("www.payments.vendor.example" == Uri.parse(url).host) {
                view.loadUrl(url)
                true
            } else if ("www.marketplace.vendor.example" == Uri.parse(url).host) {
                view.loadUrl(url)
                true
            } else {
                false
            }
        }

        /**
         * Only onCreate makes the progress view visible, so after the first finished page later
         * navigations show no progress.
         */
        override fun onPageFinished(v: WebView, url: String) {
            progressView.visibility = View.GONE
        }
    }
}
