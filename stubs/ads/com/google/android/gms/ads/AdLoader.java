// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads. Loads always fail: for each requested ad one onAdFailedToLoad is posted to the
 * main looper, and isLoading() is already false when the last of them runs.
 */
public class AdLoader {

  private final String adUnitId;
  private final AdListener adListener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** Failures posted but not yet delivered. */
  private int pending;

  private AdLoader(String adUnitId, AdListener adListener) {
    this.adUnitId = adUnitId;
    this.adListener = adListener;
  }

  public boolean isLoading() {
    synchronized (this) {
      return pending > 0;
    }
  }

  /** Requests count ads (at least one). */
  public void loadAds(AdRequest request, int count) {
    // The request is ignored too, unlike the real SDK, which sends it.
    int n = Math.max(1, count);
    synchronized (this) {
      pending += n;
    }
    for (int i = 0; i < n; i++) {
      mainHandler.post(this::deliverFailure);
    }
  }

  private void deliverFailure() {
    synchronized (this) {
      pending--;
    }
    if (adListener != null) {
      adListener.onAdFailedToLoad(
          new LoadAdError(3, "No fill: no native ad for ad unit " + adUnitId + " (stand-in SDK)"));
    }
  }

  public static class Builder {

    private final String adUnitId;
    private AdListener adListener;

    /**
     * The context is ignored here, while the real builder needs it to load ads.
     */
    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    /** The listener is kept by the real SDK; here no ad ever loads, so it is never called. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adUnitId, adListener);
    }
  }
}
