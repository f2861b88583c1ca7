/*
 * Shows a video search result passed in the intent. The musicTitle extra goes in the custom action
 * bar and musicInfo in the detail text, while the item's video id is only logged; an interstitial
 * ad loads on some opens.
 */
package com.sydatia.classic

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.binding.YoutubeDetailBinding
import com.sydatia.classic.free.R
import com.sydatia.classic.model.SearchResponse
import java.io.Serializable
import java.util.Random
import ui.base.BaseBindingActivity

class YoutubeDetailActivity : BaseBindingActivity<YoutubeDetailBinding>(YoutubeDetailInflater) {

    private var videoId: String = ""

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val textView: TextView = findViewById(R.id.abs_title)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)
        layoutLeft.setOnClickListener {
            finish()
        }

        // Throws if the intent has no SearchItem under youtubeDTO, and the next line throws if
        // musicTitle is absent.
        val item = intent.getSerializableExtraCompat("youtubeDTO", SearchResponse.SearchItem::class.java) as SearchResponse.SearchItem
        textView.text = intent.getStringExtra("musicTitle")!!
        // A missing id or videoId becomes the literal text null, so the log line always has a
        // value.
        videoId = item.id?.videoId ?: "null"
        Log.i("Youtube_URL", videoId)
        // musicInfo may be absent; a null text leaves the view empty.
        binding.detailInfo.text = intent.getStringExtra("musicInfo")

        // Interstitial ad.
        // nextInt(10) returns 0..9, so an interstitial loads on roughly one in ten opens.
        if (Random().nextInt(10) == 0) {
            loadInterstitialAd("YOUR_YOUTUBE_DETAIL_INTERSTITIAL_AD_UNIT_ID")
        }
    }
}
