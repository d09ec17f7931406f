// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package o3;

import f3.j_2;

/** Interstitial load callback: a() failed, b() loaded. */
public abstract class b_2 {
  public void a(j_2 loadAdError) {
  }

  public void b(a_2 interstitialAd) {
  }
}
