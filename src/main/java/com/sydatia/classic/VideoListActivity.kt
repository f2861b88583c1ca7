/*
 * Lists videos from json/video.json in a RecyclerView, with a blank slot in every fourth row for a
 * native ad, plus a banner. onCreate loads and pads the list, builds the adapter with the
 * nativeAds list and adPeriod, then requests native ads. When a request batch finishes, refreshAds
 * redraws the list, and onDestroy releases the loaded ads.
 */
package com.sydatia.classic

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VideoListBinding
import app.list.VideoAdapter
import app.util.AssetReader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.sydatia.classic.free.R
import com.sydatia.classic.model.LinkIndex
import ui.base.BaseBindingActivity

class VideoListActivity : BaseBindingActivity<VideoListBinding>(VideoListInflater) {

    private var items: MutableList<LinkIndex.LinkItem> = mutableListOf()
    private var nativeAds = mutableListOf<NativeAd>()
    lateinit var adLoader: AdLoader
    lateinit var mAdapter: VideoAdapter

    /**
     * adCount ads are requested, and the same number sets where the first blank slot falls.
     * adPeriod is one more, so the pattern is three videos, then one slot.
     */
    private val adCount: Int = 3

    private val adOffset: Int = adCount

    private val adPeriod: Int = adOffset + 1

    private fun loadVideos(): MutableList<LinkIndex.LinkItem> {
        val json = AssetReader.readAsset("json/video.json", this)
        return Gson().fromJson(json, LinkIndex::class.java).list
    }

    // Inserts an empty item as an ad slot at every position where index % adPeriod == adOffset.
    private fun insertAdPlaceholders(
        items: MutableList<LinkIndex.LinkItem>
    ): MutableList<LinkIndex.LinkItem> {

        // With n videos, n/3 slots are needed, so the loop spans n + n/3 positions. For n = 6 it
        // runs 0..7 and inserts at 3 and 7, giving 8 rows. The insert index never exceeds the
        // current size, so add never throws, and an empty list gets no slots.
        val count = items.size / adOffset + items.size
        for (index in 0 until count) {
            if (index % adPeriod == adOffset) {
                items.add(index, LinkIndex.LinkItem(0, 0, "", ""))
            }
        }
        return items
    }

    private fun loadNativeAds() {
        configureAds()

        adLoader = AdLoader.Builder(this, "YOUR_VIDEO_LIST_NATIVE_AD_UNIT_ID")
            .forNativeAd { nativeAd ->
                nativeAds.add(nativeAd)
                // isLoading stays true until the whole batch finishes, so the list redraws once
                // per batch, from the failure path as well, rather than once per ad.
                if (!adLoader.isLoading) {
                    refreshAds()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    if (!adLoader.isLoading) {
                        refreshAds()
                    }
                }
            }).build()
        adLoader.loadAds(AdRequest.Builder().build(), adCount)
    }


    fun initRecyclerView(list: List<LinkIndex.LinkItem>, nativeAds: List<NativeAd>) {
        mAdapter = VideoAdapter(this, list, nativeAds, adPeriod)
        binding.rvVideo.layoutManager = LinearLayoutManager(this)
        binding.rvVideo.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val titleView: TextView = findViewById(R.id.abs_title)
        val layoutLeft: FrameLayout = findViewById(R.id.layout_left)
        titleView.text = "영상 목록"
        layoutLeft.setOnClickListener {
            finish()
        }

        items = insertAdPlaceholders(loadVideos())
        loadBannerAd(this, binding.adViewContainer, "YOUR_VIDEO_LIST_BANNER_AD_UNIT_ID")
        // The adapter must exist before loadNativeAds runs, because refreshAds reads the lateinit
        // mAdapter.
        initRecyclerView(items, nativeAds)
        loadNativeAds()

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAds() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }
}
