/*
 * Lists must-know pieces read from json/must_classic.json, with composer entries from
 * json/artist_info.json handed to ClassicAdapter alongside them. onCreate parses both files with
 * one Gson instance and inserts empty track placeholders every five entries. It then builds the
 * adapter and starts loading up to three native ads into the list the adapter already holds. When
 * the ad batch ends, whether it succeeded or failed, refreshList redraws the whole list.
 */
package com.sydatia.classic

import app.list.ClassicAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.ClassicIndex
import com.sydatia.classic.model.MusicIndex
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import app.binding.MustClassicListBinding
import app.util.AssetReader

class MustClassicListActivity :
    BaseBindingActivity<MustClassicListBinding>(MustClassicListBinding::inflate) {

    /**
     * Glide manager for this activity. It must be set before setupRecyclerView passes it to the
     * adapter.
     */
    lateinit var requestManager: RequestManager
    lateinit var mAdapter: ClassicAdapter
    lateinit var adLoader: AdLoader
    private var classicList: MutableList<MusicIndex.MusicTrack> = ArrayList()
    private var artistList: List<ClassicIndex.ClassicEntry> = ArrayList()
    private val gson = Gson()
    private var nativeAds: MutableList<NativeAd> = ArrayList()
    private val numberOfAds = 3
    private val adInterval = 5
    /**
     * Placeholders land where index % 6 == 5, that is at positions 5, 11, 17 and so on, and the
     * cycle is passed to ClassicAdapter.
     */
    private val adCycle = adInterval + 1

    private fun setupRecyclerView(list: MutableList<MusicIndex.MusicTrack>, ads: MutableList<NativeAd>) {
        // artistList is read at this point, so loadArtists must run first.
        mAdapter = ClassicAdapter(this, list, artistList, requestManager, ads, adCycle)
        val recyclerView = binding.rvMustClassic
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun loadArtists(gson: Gson, fileName: String): List<ClassicIndex.ClassicEntry> {
        // Parses the asset into a ClassicIndex and returns only its list.
        val artistIndex: ClassicIndex = gson.fromJson(AssetReader.readAsset("json/$fileName.json", this), ClassicIndex::class.java)
        return artistIndex.list
    }

    // Inserts an empty placeholder item for an ad after every adInterval items.
    private fun insertAdItems(list: MutableList<MusicIndex.MusicTrack>): MutableList<MusicIndex.MusicTrack> {
        // For example, 12 tracks give total = 12/5 + 12 = 14, with placeholders at 5 and 11. Small
        // lists get no special case: 4 tracks get none, and 5 tracks get one at the end.
        val total = list.size / adInterval + list.size
        for (i in 0 until total) {
            if (i % adCycle == adInterval) {
                list.add(i, MusicIndex.MusicTrack(0, 0, "", "", "", ""))
            }
        }
        return list
    }

    private fun loadClassics(gson: Gson, fileName: String): MutableList<MusicIndex.MusicTrack> {
        val mustClassic: MusicIndex = gson.fromJson(AssetReader.readAsset("json/$fileName.json", this), MusicIndex::class.java)
        // Returns the parsed list object itself, which insertAdItems then changes in place.
        return mustClassic.list
    }

    private fun loadNativeAds() {
        configureAds()
        adLoader = AdLoader.Builder(this, "YOUR_MUST_CLASSIC_NATIVE_AD_UNIT_ID")
            .forNativeAd { nativeAd ->
                nativeAds.add(nativeAd)
                // Waits until the loader has finished the batch, so the list redraws once after
                // the last ad arrives.
                if (!adLoader.isLoading) {
                    refreshList()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    // A failure still ends the batch and triggers the redraw.
                    if (!adLoader.isLoading) {
                        refreshList()
                    }
                }
            }).build()
        adLoader.loadAds(AdRequest.Builder().build(), numberOfAds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val titleView: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { finish() }
        titleView.text = "\uc774 \uc815\ub3c4\ub294 \uc54c\uc544\uc57c \ud560 \ud074\ub798\uc2dd"
        requestManager = Glide.with(this)
        artistList = loadArtists(gson, "artist_info")
        classicList = loadClassics(gson, "must_classic")
        // insertAdItems returns the same list object it received.
        classicList = insertAdItems(classicList)
        loadBannerAd(this, binding.adViewContainer, "YOUR_MUST_CLASSIC_LIST_BANNER_AD_UNIT_ID")
        setupRecyclerView(classicList, nativeAds)
        // This must follow setupRecyclerView, because the ad callbacks use mAdapter.
        loadNativeAds()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Each loaded native ad is released before the activity ends.
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }
}
