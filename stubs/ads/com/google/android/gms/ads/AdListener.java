// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads;

/** Receives the outcome of an ad load. Both methods do nothing unless overridden. */
public abstract class AdListener {

  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(LoadAdError error) {
  }
}
