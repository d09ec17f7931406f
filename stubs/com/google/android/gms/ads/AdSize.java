// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

/** Ad size. */
public final class AdSize {
  private AdSize() {
  }

  /** Anchored adaptive banner size for the given width in dp. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // Width is ignored here; the library sizes the banner from it.
    return new AdSize();
  }
}
