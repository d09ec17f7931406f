// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package f3;

import android.content.Context;

/** Ad size. */
public final class f_2 {
  private f_2() {
  }

  /** Anchored adaptive banner size for the given width in dp. */
  public static f_2 a(Context context, int width) {
    return new f_2();
  }
}
