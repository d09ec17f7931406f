package com.quavenor.bolum.belle_sebastien.ui;

import f3.a_2;
import f3.i_2;

// Full-screen callback of the interstitial ad held by MainActivity.
public final class FullScreenCallback extends i_2 {
  final MainActivity activity;

  FullScreenCallback(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    // After dismissal a new ad is requested so the next click threshold has one ready.
    activity.loadInterstitial();
  }

  @Override
  public void b(final a_2 adError) {
    activity.loadInterstitial();
  }

  @Override
  public void d() {
    // Cleared once shown so the same ad object is never shown twice.
    activity.interstitialAd = null;
  }
}
