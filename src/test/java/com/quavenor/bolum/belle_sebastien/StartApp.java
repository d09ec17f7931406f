/*
 * Starts a local HTTP server for the apps list, launches MainActivity against it and waits for the
 * other apps list to appear. The main looper is run by hand between sleeps, because posted work
 * reaches the views only when the looper runs it. The window is then laid out at a fixed pixel
 * size, the list titles are printed and the screen is drawn into a PNG. The server is stopped
 * whether or not the run succeeds.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appsserver.AppsServer;

import com.quavenor.bolum.belle_sebastien.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app under Robolectric, its host here, with the apps server of
 * stubs/ running. Prints what the main screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    String url = RuntimeEnvironment.getApplication().getString(R.string.url_apps_json);
    // The port comes from the app's own url_apps_json, so the app's request reaches this server.
    HttpServer server = AppsServer.start(Uri.parse(url).getPort(), Paths.get("stubs/apps").toAbsolutePath());
    try {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      View apps = activity.findViewById(R.id.rv_apps);
      // Polls every 50 ms for up to 10 seconds; if the list never becomes visible, the run goes on
      // and prints whatever is there.
      for (long end = SystemClock.uptimeMillis() + 10_000; apps.getVisibility() != View.VISIBLE
          && SystemClock.uptimeMillis() < end; ) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // A further pause and idle lets work posted after the list appeared run before the layout is
      // measured.
      Thread.sleep(500);
      shadowOf(Looper.getMainLooper()).idle();
      View root = activity.getWindow().getDecorView();
      // 720 by 1280 pixels matches the configured 360 by 640 dp at the xhdpi factor of 2.
      root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 720, 1280);
      print("Categories:", activity.findViewById(R.id.rv_category));
      print("Other apps:", (ViewGroup) apps);
      Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // The target folder must already exist, because FileOutputStream does not create it.
      try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen saved as target/main-screen.png");
    } finally {
      // Stops at once, with no delay for exchanges that are still open.
      server.stop(0);
    }
  }

  /**
   * Prints only the children the list currently holds, and each child is expected to have a
   * tv_title TextView.
   */
  private static void print(String heading, ViewGroup list) {
    System.out.println(heading);
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
    }
  }
}
