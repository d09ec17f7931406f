// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package f3;

/** Ad listener: l() failed to load, o() loaded, r() opened. */
public abstract class b_2 {
  public void l(j_2 loadAdError) {
  }

  public void o() {
  }

  public void r() {
  }
}
