// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package f3;

/** Ad request. */
public final class e_2 {
  private e_2() {
  }

  /** Ad request builder. */
  public static final class a_2 {
    public e_2 c() {
      return new e_2();
    }
  }
}
