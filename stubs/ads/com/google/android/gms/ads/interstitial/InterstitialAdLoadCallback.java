// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Receives the outcome of InterstitialAd.load. Both methods do nothing unless overridden. */
public abstract class InterstitialAdLoadCallback {

  public void onAdLoaded(InterstitialAd ad) {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
