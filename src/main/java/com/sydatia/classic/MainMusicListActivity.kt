/*
 * Shows a composer's works, received in the intent as a Composer, as a list with ad placeholder
 * items mixed in, plus a banner ad. onCreate builds the list and gives it to MainMusicAdapter
 * along with an empty native ad list. loadNativeAds later fills that same list and calls
 * refreshList once the loader finishes. Tapping an item opens YoutubeMusicListActivity with that
 * item and the last word of the composer's name.
 */
package com.sydatia.classic

import app.list.MainMusicAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingActivity
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Composer
import com.sydatia.classic.model.MusicItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.ActivityMainMusicListBinding
import java.io.Serializable

class MainMusicListActivity :
    BaseBindingActivity<ActivityMainMusicListBinding>(ActivityMainMusicListBinding::inflate),
    MainMusicAdapter.OnItemClickListener {

    lateinit var artistName: String
    lateinit var adLoader: AdLoader
    lateinit var mAdapter: MainMusicAdapter
    private var musicList: MutableList<MusicItem> = ArrayList()
    private var nativeAds: MutableList<NativeAd> = ArrayList()
    private val numberOfAds = 3
    private val adInterval = 3
    /**
     * Placeholders land where index % adCycle == adInterval, that is at positions 3, 7, 11 and so
     * on, and the same cycle is passed to the adapter.
     */
    private val adCycle = adInterval + 1

    private fun setupRecyclerView(list: MutableList<MusicItem>, ads: MutableList<NativeAd>) {
        mAdapter = MainMusicAdapter(this, list, ads, adCycle)
        mAdapter.setOnItemClickListener(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    // Inserts an ad placeholder item after every adInterval items.
    private fun insertAdItems(list: MutableList<MusicItem>): MutableList<MusicItem> {
        // total is the final size: 7 items give 7/3 + 7 = 9, with placeholders at 3 and 7
        // (0,1,2,AD,3,4,5,AD,6). The list grows inside the loop but total is fixed first; with 6
        // items the second placeholder lands at index 7, the end.
        val total = list.size / adInterval + list.size
        for (i in 0 until total) {
            if (i % adCycle == adInterval) {
                list.add(i, MusicItem("00", "AD", "AD", "AdMob"))
            }
        }
        // The list is changed in place and the same object is returned, so the Composer's own
        // musicList holds the placeholders too.
        return list
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        // On API 33 and later this uses the typed lookup. It returns null when the key is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, clazz) else intent.getSerializableExtra(key) as T?
    }

    private fun loadNativeAds() {
        configureAds()
        adLoader = AdLoader.Builder(this, "YOUR_MAIN_MUSIC_NATIVE_AD_UNIT_ID")
            .forNativeAd { nativeAd ->
                nativeAds.add(nativeAd)
                // The list is refreshed only once the whole batch is done, so it redraws once
                // rather than once per ad. adLoader is already assigned, because callbacks follow
                // loadAds.
                if (!adLoader.isLoading) {
                    refreshList()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    if (!adLoader.isLoading) {
                        refreshList()
                    }
                }
            }).build()
        adLoader.loadAds(AdRequest.Builder().build(), numberOfAds)
    }

    override fun onItemClick(music: MusicItem) {
        val intent = Intent(this, YoutubeMusicListActivity::class.java)
        intent.putExtra("mainMusicDTO", music)
        intent.putExtra("artistName", artistName)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()
        // The custom view must be set before abs_title and layout_left can be found, and
        // supportActionBar!! throws if there is no action bar.
        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val titleView: TextView = findViewById(R.id.abs_title)
        val backLayout: FrameLayout = findViewById(R.id.layout_left)
        backLayout.setOnClickListener { finish() }
        val composer = getSerializable(intent, "mainMusicList", Composer::class.java) as Composer
        val nameParts = composer.name.split(" ")
        // For example, a name "first middle last" gives "last", and a name without spaces is used
        // whole.
        artistName = nameParts[nameParts.lastIndex]
        titleView.text = artistName + " \uc8fc\uc694 \uc791\ud488 \ubaa9\ub85d"
        musicList = composer.musicList
        // Small lists get one placeholder at index count, because insertAdItems adds none below 3
        // items. For example, count 2 appends it after both items. This needs count to be no
        // larger than musicList.size.
        if (composer.count <= adInterval) {
            musicList.add(composer.count, MusicItem("00", "AD", "AD", "AdMob"))
        } else {
            musicList = insertAdItems(musicList)
        }
        // The adapter must exist before loadNativeAds, because its callbacks call refreshList on
        // mAdapter.
        setupRecyclerView(musicList, nativeAds)
        loadNativeAds()
        loadBannerAd(this, binding.adViewContainer, "YOUR_MAIN_MUSIC_BANNER_AD_UNIT_ID")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }
}
