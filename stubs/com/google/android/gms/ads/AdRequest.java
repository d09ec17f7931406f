// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

/** Ad request. */
public final class AdRequest {
  private AdRequest() {
  }

  /** Ad request builder. */
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
