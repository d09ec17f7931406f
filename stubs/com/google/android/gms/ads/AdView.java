// Stand-in for Google Mobile Ads (play-services-ads), an ad service no registry here serves: it
// shows no ads, every load succeeds with a blank ad and every answer comes on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f3.b_2;
import f3.e_2;
import f3.f_2;

/** Banner view: b() loads, a() destroys, c() pauses, d() resumes. */
public class AdView extends FrameLayout {
  private b_2 adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdSize(f_2 adSize) {
  }

  public void setAdListener(b_2 listener) {
    adListener = listener;
  }

  /** Loads a blank ad; the listener hears of it after this call returns. */
  public void b(e_2 request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.o();
      }
    });
  }

  public void a() {
    adListener = null;
  }

  public void c() {
  }

  public void d() {
  }
}
