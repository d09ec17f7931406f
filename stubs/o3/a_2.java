// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package o3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f3.e_2;
import f3.i_2;

/** Interstitial ad: a() loads, b() sets the full-screen callback, d() shows. */
public class a_2 {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private i_2 callback;

  public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
    MAIN.post(() -> loadCallback.b(new a_2()));
  }

  public void b(i_2 fullScreenCallback) {
    callback = fullScreenCallback;
  }

  /** Reports the blank ad shown, then dismissed. */
  public void d(Activity activity) {
    MAIN.post(() -> {
      if (callback != null) {
        callback.d();
        callback.a();
      }
    });
  }
}
