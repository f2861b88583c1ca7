// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. Loads always fail, so no instance is ever made. */
public abstract class InterstitialAd {

  public abstract void show(Activity activity);

  /** Calls callback.onAdFailedToLoad on the main looper. */
  public static void load(Context context, String adUnitId, AdRequest request,
      final InterstitialAdLoadCallback callback) {
    final LoadAdError error = new LoadAdError(3,
        "No fill: no interstitial ad for ad unit " + adUnitId + " (stand-in SDK)");
    // The request is ignored and nothing is fetched, unlike the real load.
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
  }
}
