/*
 * Lists glossary terms read from a JSON asset in a RecyclerView, with placeholder Lesson rows
 * inserted at fixed intervals as ad slots. The adapter receives the same nativeAds list that the
 * AdLoader fills later. Once loading stops, after a success or a failure, the adapter is told to
 * redraw so the slots can show the ads that arrived. Tapping a term opens its detail screen, and
 * each native ad is destroyed with the activity.
 */
package com.sydatia.classic

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydatia.classic.free.R
import com.sydatia.classic.model.Glossary
import com.sydatia.classic.model.Lesson
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import app.binding.TermBinding
import app.list.TermAdapter
import app.list.TermAdapter.OnTermClickListener
import app.util.AssetReader
import ui.base.BaseBindingActivity

class ClassicTermActivity : BaseBindingActivity<TermBinding>(TermBinding::inflate),
    OnTermClickListener {

    private var terms: MutableList<Lesson> = mutableListOf()

    lateinit var mAdapter: TermAdapter
    lateinit var adLoader: AdLoader
    private val nativeAds = mutableListOf<NativeAd>()
    /**
     * Three native ads are requested; adPeriod of 6 means every sixth row (index 5, 11, 17…) is an
     * ad slot.
     */
    private val adCount = 3
    private val adInterval = 5
    private val adPeriod = adInterval + 1

    /**
     * Lays the list out vertically with this activity as the term click listener.
     */
    private fun setupRecycler(terms: MutableList<Lesson>, nativeAds: MutableList<NativeAd>) {
        mAdapter = TermAdapter(this, terms, nativeAds, adPeriod)
        mAdapter.setOnTermClickListener(this)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    // adInterval 개마다 광고 자리 항목 삽입
    private fun insertAds(terms: MutableList<Lesson>): MutableList<Lesson> {
        // The caller's list is changed in place and then returned.
        // With 12 terms, offset is 2 and total is 14. Placeholders go in at 5 and 11, giving 5
        // terms, an ad, 5 terms, an ad, 2 terms.
        val offset = terms.size / adInterval

        val total = terms.size + offset

        for (i in 0 until total) {
            // Each insertion shifts later terms down, so testing the index against the growing
            // list keeps slots exactly adPeriod rows apart.
            if (i % adPeriod == adInterval) {
                val lesson = Lesson(
                    "00",
                    "AD",
                    "FaceBook",
                    false
                )
                terms.add(i, lesson)
            }
        }
        return terms
    }

    private fun loadTerms(): MutableList<Lesson> {

        val jsonFileString = AssetReader.readAsset("json/classic_term.json", this)

        val glossary = Gson().fromJson(jsonFileString, Glossary::class.java)

        return glossary.term
    }

    /**
     * A single loadAds call asks for up to adCount ads; each arrival is added, and the list is
     * redrawn once the loader reports that it is no longer loading.
     */
    private fun loadAds() {
        configureAds()

        val builder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")

        adLoader = builder.forNativeAd { nativeAd ->
            addAd(nativeAd)
        }
            .withAdListener(object : AdListener() {
                // A failure also triggers a redraw once nothing is pending, so ads that did arrive
                // still appear.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (!adLoader.isLoading) refreshAdapter()
                }
            })
            .build()

        adLoader.loadAds(AdRequest.Builder().build(), adCount)
    }

    private fun addAd(nativeAd: NativeAd) {
        nativeAds.add(nativeAd)

        if (!adLoader.isLoading) {
            refreshAdapter()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The tapped Lesson is passed under "keyTermDTO".
     */
    override fun onTermClick(term: Lesson?) {
        val intent = Intent(this, TermDetailActivity::class.java)
        intent.putExtra("keyTermDTO", term)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveMode()

        val ab = supportActionBar!!
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        ab.setCustomView(R.layout.custom_abs)

        val titleTextView: TextView = findViewById(R.id.abs_title)
        val closeButton: FrameLayout = findViewById(R.id.layout_left)

        closeButton.setOnClickListener { closeScreen(it) }
        titleTextView.text = "알아두면 유용한 클래식 용어"

        // Slots are inserted before the adapter is built, so row positions are fixed before any
        // native ad arrives.
        terms = insertAds(loadTerms())

        loadBannerAd(this, binding.adViewContainer, "YOUR_TERM_BANNER_AD_UNIT_ID")

        setupRecycler(terms, nativeAds)

        loadAds()
    }

    private fun closeScreen(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Each loaded native ad is destroyed before the activity goes away.
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }
}
