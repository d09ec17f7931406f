// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Interstitial ad. */
public class InterstitialAd {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback loadCallback) {
    MAIN.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
    callback = fullScreenCallback;
  }

  /** Reports the blank ad shown, then dismissed. */
  public void show(Activity activity) {
    MAIN.post(() -> {
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        // Dismissed at once here; the library waits for the user to close the ad.
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
