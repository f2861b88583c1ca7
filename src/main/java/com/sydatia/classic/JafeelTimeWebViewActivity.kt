/*
 * Hosts a WebView that opens a fixed home page, with a banner ad under it and a custom action bar
 * whose left area closes the screen. A progress bar is shown while each page loads and hidden when
 * it finishes, and each page start has a one-in-five chance of loading an interstitial ad. Back
 * presses step through the WebView's history and close the activity only when no earlier page is
 * left.
 */
package com.sydatia.classic

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import app.binding.JafeelTimeWebViewBinding
import java.util.Random

class JafeelTimeWebViewActivity : BaseBindingActivity<JafeelTimeWebViewBinding>(JafeelTimeWebViewBinding::inflate) {

    private val homeUrl = "https://webview-home.example/"

    /**
     * For example, after following two links, two back presses return to the home page and a third
     * finishes the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setImmersiveMode()

        // The !! throws if the theme supplies no action bar; the custom layout replaces the
        // default title.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)

        val absTitle: TextView = findViewById(R.id.abs_title)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)

        layoutLeft.setOnClickListener {
            finish()
        }

        absTitle.text = "자극이 필요할 때"

        // The client is set before loadUrl, so the first load of the home page also toggles the
        // progress bar.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                binding.progressBar.visibility = View.VISIBLE

                // 1/5 확률로 전면 광고 표시
                if (Random().nextInt(5) == 0) {
                    loadInterstitialAd("YOUR_JAFEEL_INTERSTITIAL_AD_UNIT_ID")}
            }

        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        binding.webView.loadUrl(homeUrl)

        // With this activity as lifecycle owner, the callback only takes back presses while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this, backCallback)

        loadBannerAd(this, binding.adViewContainer, "YOUR_JAFEEL_BANNER_AD_UNIT_ID")
    }

}
