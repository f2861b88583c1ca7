// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A loaded native ad. Loads always fail here, so no instance is ever made. */
public abstract class NativeAd {

  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract String getAdvertiser();

  public abstract String getPrice();

  public abstract String getStore();

  /** Null when the ad has no rating. */
  public abstract Double getStarRating();

  /** Null when the ad has no icon. */
  public abstract Image getIcon();

  public abstract void destroy();

  public abstract static class Image {

    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {

    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
