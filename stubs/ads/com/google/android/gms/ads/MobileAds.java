// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ad service. The stand-in has nothing to set up. */
public final class MobileAds {

  private MobileAds() {
  }

  public static void initialize(Context context) {
  }
}
