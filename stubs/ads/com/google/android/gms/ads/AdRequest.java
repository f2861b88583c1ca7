// Stand-in for the Google Mobile Ads SDK (not available here); only what this app calls.
package com.google.android.gms.ads;

/** A request for an ad. It carries no options here. */
public class AdRequest {

  private AdRequest() {
  }

  public static class Builder {

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
