// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

/** Ad listener of the banner. */
public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }
}
