// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package f3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.function.Consumer;

/** Mobile ads: a() initialises, b() sets the volume, c() sets the request configuration. */
public final class m_2 {
  private m_2() {
  }

  public static void a(Context context, Consumer<k3.b_2> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.accept(new k3.b_2()));
  }

  public static void b(float appVolume) {
  }

  public static void c(RequestConfiguration configuration) {
  }
}
