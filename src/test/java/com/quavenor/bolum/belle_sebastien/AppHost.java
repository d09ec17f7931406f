package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.quavenor.bolum.belle_sebastien.ui.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Starts MainActivity as the launcher does and reads what it shows. */
abstract class AppHost {
  MainActivity activity;

  MainActivity launch() {
    // A new process on a device: lifecycle's factory would otherwise keep an earlier test's application
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  /**
   * Runs what is queued on the main looper, which Robolectric does not run on its own.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds, for answers from other threads. */
  static void await(BooleanSupplier condition) throws InterruptedException {
    // Gives up after 10 seconds and then fails on the assertion below.
    long end = SystemClock.uptimeMillis() + 10_000;
    while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
      // The sleep gives the other thread time to answer, and idle() then runs what it posted.
      Thread.sleep(20);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  int destination() {
    return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
  }

  /** The fragment the navigation host added last: the screen or dialog on top. */
  Fragment top() {
    List<Fragment> fragments = activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
    // Throws when the host holds no fragment.
    return fragments.get(fragments.size() - 1);
  }

  /** The colour a drawable draws at its centre (needs native graphics). */
  static int colorOf(Drawable drawable) {
    // 24 by 24, so pixel (12, 12) is the centre.
    Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, 24, 24);
    drawable.draw(new Canvas(bitmap));
    return bitmap.getPixel(12, 12);
  }
}
