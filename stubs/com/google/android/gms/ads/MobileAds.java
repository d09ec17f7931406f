// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.function.Consumer;

/** Mobile ads: initialisation, app volume and request configuration. */
public final class MobileAds {
  private MobileAds() {
  }

  /**
   * Takes a Consumer; the library takes an OnInitializationCompleteListener.
   */
  public static void initialize(Context context, Consumer<InitializationStatus> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.accept(new InitializationStatus()));
  }

  public static void setAppVolume(float appVolume) {
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
  }
}
