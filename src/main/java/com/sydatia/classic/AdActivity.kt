/*
 * Gives activities ad support on top of BaseActivity. The Mobile Ads SDK is initialized on
 * request, banners are created in code and placed into a caller's container, and interstitials are
 * shown as soon as they arrive.
 */
package com.sydatia.classic

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * 광고 기능 (배너, 전면 광고, 초기화)
 */
open class AdActivity : BaseActivity() {

    fun configureAds() {
        MobileAds.initialize(this)
    }

    // 배너 광고를 container 에 붙이고 요청
    fun loadBannerAd(activity: Activity, container: FrameLayout, adUnitId: String) {
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(AdSize.BANNER)
        // The banner is added to the container before loadAd, so it sits in place when the ad
        // arrives; each call adds one more AdView.
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    // 전면 광고는 로드되면 바로 표시
    fun loadInterstitialAd(adUnitId: String) {
        InterstitialAd.load(this, adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@AdActivity)
                }

                // A failed load is ignored, so nothing is shown and no retry is made.
                override fun onAdFailedToLoad(adError: LoadAdError) {}
            })
    }
}
