/*
 * Shows one video from a LinkItem passed in the intent. The item's title goes in the custom action
 * bar, and its url is used as the video id in a YouTube embed iframe loaded into a WebView; an
 * interstitial ad also loads on some opens.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.binding.VideoDetailBinding
import com.sydatia.classic.free.R
import com.sydatia.classic.model.LinkIndex
import java.io.Serializable
import java.util.Random
import ui.base.BaseBindingActivity

class VideoDetailActivity : BaseBindingActivity<VideoDetailBinding>(VideoDetailInflater) {

    private var videoId: String = ""

    /**
     * This is the same typed-or-untyped extra lookup as in the term detail screen; below API 33
     * the unchecked cast defers any type error.
     */
    private fun <T : Serializable> Intent.getSerializableExtraCompat(
        key: String,
        clazz: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST") getSerializableExtra(key) as T?
        }
    }

    /**
     * Set in onCreate; reading it before that throws.
     */
    lateinit var mItem: LinkIndex.LinkItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)
        val textView: TextView = findViewById(R.id.abs_title)
        layoutLeft.setOnClickListener {
            finish()
        }

        // Throws if the intent has no item under INTENT_KEY_VIDEO.
        mItem = intent.getSerializableExtraCompat("INTENT_KEY_VIDEO", LinkIndex.LinkItem::class.java)!!

        textView.text = mItem.title
        videoId = mItem.url

        // The url is appended unchanged after the embed path, so an item url of abc yields a src
        // ending in embed/abc. A width and height of 100% make the player fill the WebView.
        val html = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + videoId + "\" title=\"YouTube video player\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>"

        binding.webView.loadData(html, "text/html", "utf-8")

        // JavaScript and a WebChromeClient are turned on for the embedded player.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()



        // Interstitial ad.
        // nextInt(10) returns 0..9, so an interstitial loads on roughly one in ten opens.
        if (Random().nextInt(10) == 0) {
            loadInterstitialAd("YOUR_VIDEO_DETAIL_INTERSTITIAL_AD_UNIT_ID")
        }
    }
}
