// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package f3;

/** Full-screen content callback: a() dismissed, b() failed to show, d() shown. */
public abstract class i_2 {
  public void a() {
  }

  public void b(a_2 adError) {
  }

  public void d() {
  }
}
