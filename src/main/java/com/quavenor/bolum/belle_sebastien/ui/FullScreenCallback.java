/*
 * Reloads the activity's interstitial after it is dismissed or fails to show, and clears the
 * activity's reference as soon as it is shown, so click handling finds no ad until the reload
 * finishes.
 */
package com.quavenor.bolum.belle_sebastien.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Full-screen callback of the interstitial ad held by MainActivity.
public final class FullScreenCallback extends FullScreenContentCallback {
  final MainActivity activity;

  FullScreenCallback(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    activity.loadInterstitial();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(final AdError adError) {
    activity.loadInterstitial();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    activity.interstitialAd = null;
  }
}
