// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner ad view. Loads always fail: the listener's onAdFailedToLoad runs on the main looper and
 * the view stays empty.
 */
public class AdView extends FrameLayout {

  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    final AdListener listener = adListener;
    if (listener == null) {
      return;
    }
    final LoadAdError error =
        new LoadAdError(3, "No fill: no banner ad for ad unit " + adUnitId + " (stand-in SDK)");
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
  }
}
