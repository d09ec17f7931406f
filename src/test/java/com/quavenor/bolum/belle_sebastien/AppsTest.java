/*
 * Robolectric tests for the other apps list. Before each test, an HttpServer from AppsServer
 * starts on the port of the app's apps URL, over a temporary folder holding apps.json, and the
 * network country is set to fr. Each test launches MainActivity and waits for MainViewModel to
 * publish the fetched list. The tests cover which apps remain in the list, the null result for
 * empty, malformed or missing data, the toggle stored in AppPreferences, and the app sheet that
 * leads to the store.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MainViewModel;
import appsserver.AppsServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import model.AppItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import preferences.AppPreferences;

/** The other apps list from the apps server, its toggle and the app sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppsTest extends AppHost {
  /**
   * Five entries, of which the test expects only the first two to remain. Of the other three, one
   * has an empty description, one has this app's own package, and one has a deny list that
   * includes fr, the country set before each test.
   */
  private static final String APPS = "["
      + app("Star Atlas", "Find the stars over your head", "org.example.staratlas", "")
      + "," + app("Tide Tables", "Tides for every harbour.", "org.example.tides", "de,it")
      + "," + app("No description", "", "org.example.empty", "")
      + "," + app("This app", "Itself.", "com.quavenor.bolum.belle_sebastien", "")
      + "," + app("Denied", "Not in France.", "org.example.denied", "be,fr") + "]";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private HttpServer server;

  /**
   * Builds one JSON object by plain concatenation with no escaping, so values must not contain
   * quotes or backslashes. Every entry gets the same image name.
   */
  private static String app(String title, String description, String packageName, String denyCountry) {
    return "{\"title\":\"" + title + "\",\"description\":\"" + description + "\",\"image\":\"icon.png\","
        + "\"package\":\"" + packageName + "\",\"deny_country\":\"" + denyCountry + "\"}";
  }

  @Before
  public void startServer() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The telephony service reports fr as the network country for the whole test.
    shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
    // The server listens on the port taken from the app's own apps URL, so the app's fetch reaches
    // this server.
    server = AppsServer.start(Uri.parse(context.getString(R.string.url_apps_json)).getPort(),
        folder.getRoot().toPath());
  }

  @After
  public void stopServer() {
    // Stops at once, freeing the port for the next test's server.
    server.stop(0);
  }

  private void serve(String json) throws Exception {
    // Writes the file before launch, and the fetch happens only after launch, so each launch reads
    // the latest content.
    Files.write(new File(folder.getRoot(), "apps.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
  }

  /** Launches the app and returns what MainViewModel published once the fetch ended. */
  private List<AppItem> launchAndFetch() throws Exception {
    launch();
    // This is the same activity-scoped instance the app uses, because the provider is keyed by the
    // activity.
    MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
    List<List<AppItem>> published = new ArrayList<>();
    // Records each value the LiveData delivers; the first one recorded is returned.
    viewModel.getApps().observeForever(published::add);
    // The answer comes from another thread, so the main looper runs until a value arrives, for at
    // most ten seconds.
    await(() -> !published.isEmpty());
    // One more idle lets the views react to the published value before the test checks them.
    idle();
    return published.get(0);
  }

  private View ibApps() {
    return activity.findViewById(R.id.ib_apps);
  }

  private int color(int id) {
    return ContextCompat.getColor(activity, id);
  }

  @Test
  public void listShowsTheServedAppsLessTheDroppedOnes() throws Exception {
    serve(APPS);
    List<AppItem> apps = launchAndFetch();
    assertEquals(2, apps.size());
    assertEquals(new AppItem("Star Atlas", "Find the stars over your head", "icon.png", "org.example.staratlas", ""),
        apps.get(0));
    assertEquals("org.example.tides", apps.get(1).getPackageName());
    assertEquals(View.VISIBLE, ibApps().getVisibility());
    RecyclerView list = activity.findViewById(R.id.rv_apps);
    assertEquals(View.VISIBLE, list.getVisibility());
    // Reading the title at position 1 checks that the list shows the filtered items in order.
    assertEquals("Tide Tables", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
        .findViewById(R.id.tv_title)).getText().toString());
  }

  @Test
  public void emptyMalformedOrFailedFetchPublishesNull() throws Exception {
    // Four cases, each launching a new activity: an empty array, an entry with only a title, text
    // that is not JSON, and null, which deletes the file so there is nothing to serve.
    for (String json : new String[] {"[]", "[{\"title\":\"No other field\"}]", "{not json", null}) {
      if (json == null) {
        new File(folder.getRoot(), "apps.json").delete();
      } else {
        serve(json);
      }
      // The case's text is the assertion message, so a failure names the input that caused it.
      assertNull(json, launchAndFetch());
      assertEquals(View.GONE, ibApps().getVisibility());
      assertEquals(View.GONE, activity.findViewById(R.id.rv_apps).getVisibility());
    }
  }

  @Test
  public void toggleHidesAndShowsTheListAndIsRemembered() throws Exception {
    serve(APPS);
    launchAndFetch();
    // Hiding the list is saved at once, so a new AppPreferences reads false.
    ibApps().performClick();
    assertFalse(new AppPreferences(activity).isEnabled());
    assertEquals(View.GONE, activity.findViewById(R.id.rv_apps).getVisibility());
    // colorOf samples the icon's centre pixel, which needs the native graphics mode set on the
    // class.
    assertEquals(color(R.color.toolbar_icon_disabled_color), colorOf(((ImageButton) ibApps()).getDrawable()));

    // A second launch while the preference is still false keeps the list hidden after the fetch,
    // so the setting survives a restart.
    launchAndFetch();
    assertEquals(View.GONE, activity.findViewById(R.id.rv_apps).getVisibility());
    assertEquals(color(R.color.toolbar_icon_disabled_color), colorOf(((ImageButton) ibApps()).getDrawable()));
    ibApps().performClick();
    assertTrue(new AppPreferences(activity).isEnabled());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_apps).getVisibility());
    assertEquals(color(R.color.toolbar_icon_color), colorOf(((ImageButton) ibApps()).getDrawable()));
  }

  @Test
  public void appSheetShowsTheDescriptionAndLeadsToTheStore() throws Exception {
    serve(APPS);
    launchAndFetch();
    RecyclerView list = activity.findViewById(R.id.rv_apps);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle();
    assertEquals(R.id.app_dialog_fragment, destination());
    View sheet = top().requireView();
    // The message is styled text: the served description with a full stop added, then a newline
    // and the install hint.
    Spanned message = (Spanned) ((TextView) sheet.findViewById(R.id.tv_message)).getText();
    String description = "Find the stars over your head.";
    assertEquals(description + "\nTap Confirm to install it from the store.", message.toString());
    ForegroundColorSpan[] spans = message.getSpans(0, message.length(), ForegroundColorSpan.class);
    assertEquals(color(R.color.dialog_color), spans[0].getForegroundColor());
    // The first span covers exactly the description, 30 characters here, and the second span
    // colours the hint.
    assertEquals(description.length(), message.getSpanEnd(spans[0]));
    assertEquals(color(R.color.dialog_hint_color), spans[1].getForegroundColor());

    sheet.findViewById(R.id.btn_confirm).performClick();
    idle();
    Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The store link is built from the package name of the tapped app.
    assertEquals("market://details?id=org.example.staratlas", store.getDataString());
    // Confirming also closes the sheet and returns to the main screen.
    assertEquals(R.id.main_fragment, destination());

    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    idle();
    assertEquals(R.id.app_dialog_fragment, destination());
    // Exit closes the sheet and returns to the main screen.
    top().requireView().findViewById(R.id.btn_exit).performClick();
    idle();
    assertEquals(R.id.main_fragment, destination());
  }
}
