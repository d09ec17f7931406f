// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Interstitial load callback. */
public abstract class InterstitialAdLoadCallback {
  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  public void onAdLoaded(InterstitialAd interstitialAd) {
  }
}
