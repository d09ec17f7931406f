/*
 * Drives MainActivity through the AppHost helpers and checks what its screens show: the About
 * dialog, the update notice, the rate dialog, the ads and the right-to-left layout. Most tests
 * launch the activity, click a toolbar button or the fab through open, let pending main-thread
 * work run with idle, and then read the views of the destination reached. Store links are checked
 * through the intents recorded as started. The ad test reads the activity's private interstitialAd
 * field.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.MainViewModel;

import com.quavenor.bolum.belle_sebastien.ui.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** About, update notice, rating, ads and right-to-left mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends AppHost {
  /**
   * The web store address that the rate dialog's confirm button must open for this app's package.
   */
  private static final String PLAY = "https://play.google.com/store/apps/details?id=com.quavenor.bolum.belle_sebastien";

  /**
   * Clicks the button, runs pending main-thread work so that navigation completes, checks the
   * destination and returns the view of the fragment that top() gives.
   */
  private View open(int buttonId, int destinationId) {
    activity.findViewById(buttonId).performClick();
    idle();
    assertEquals(destinationId, destination());
    return top().requireView();
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private int color(int id) {
    return ContextCompat.getColor(activity, id);
  }

  /**
   * Robolectric records each activity start; this call takes the next one from that record, so
   * repeated calls consume the record in order.
   */
  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void aboutShowsTheVersionAndTheLinesThatAreSet() {
    launch();
    View about = open(R.id.ib_about, R.id.about_dialog_fragment);
    assertEquals("Version 1.0.9", text(about, R.id.tv_version));
    // Every optional line of the About dialog is expected to be visible.
    for (int id : new int[] {R.id.tv_description, R.id.tv_website, R.id.tv_email, R.id.tv_privacy}) {
      assertEquals(View.VISIBLE, about.findViewById(id).getVisibility());
    }
    assertEquals(activity.getString(R.string.app_email), text(about, R.id.tv_email));
  }

  @Test
  public void updateNoticeTintsTheAboutIconAndOpensTheStore() {
    launch();
    // Uses the activity-scoped MainViewModel; idle then lets the change reach the views.
    new ViewModelProvider(activity).get(MainViewModel.class).setUpdateAvailable(true);
    idle();
    assertEquals(color(R.color.toolbar_icon_accent_color),
        colorOf(((ImageButton) activity.findViewById(R.id.ib_about)).getDrawable()));
    View about = open(R.id.ib_about, R.id.about_dialog_fragment);
    TextView version = about.findViewById(R.id.tv_version);
    Spanned text = (Spanned) version.getText();
    assertEquals("Version 1.0.9\n(update available)", text.toString());
    // The spans are looked up from '(' to the end, which is the part added by the update notice.
    int start = text.toString().indexOf('(');
    assertEquals(Color.RED, text.getSpans(start, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    assertEquals(Typeface.BOLD, text.getSpans(start, text.length(), StyleSpan.class)[0].getStyle());
    // An animation is expected on the version line while an update is pending.
    assertNotNull(version.getAnimation());
    version.performClick();
    // Clicking the version line opens the store through the market scheme, not the web address.
    assertEquals("market://details?id=com.quavenor.bolum.belle_sebastien", nextStarted().getDataString());
  }

  @Test
  public void rateDialogTintsTheStarsAndLeadsToTheStore() {
    launch();
    View vote = open(R.id.fab, R.id.vote_dialog_fragment);
    assertEquals(activity.getString(R.string.rate_me_msg_google), text(vote, R.id.tv_message));
    // The result text starts as Excellent! and changes to match the star that is clicked.
    assertEquals("Excellent!", text(vote, R.id.tv_result));
    vote.findViewById(R.id.ib_star2).performClick();
    assertEquals("Not good", text(vote, R.id.tv_result));
    int[] stars = {R.id.ib_star1, R.id.ib_star2, R.id.ib_star3, R.id.ib_star4, R.id.ib_star5};
    // Collects each star's ConstantState; if the drawables shared one, tinting star 2 would tint
    // all five and the set would hold fewer than 5.
    Set<Drawable.ConstantState> own = new HashSet<>();
    for (int i = 0; i < stars.length; i++) {
      ImageButton star = vote.findViewById(stars[i]);
      own.add(star.getDrawable().getConstantState());
      // After star 2 is clicked, stars 1 and 2 (i = 0 and 1) take the icon color and stars 3 to 5
      // take the disabled color.
      assertEquals("star " + (i + 1), color(i < 2 ? R.color.dialog_icon_color : R.color.dialog_icon_disabled_color),
          colorOf(star.getDrawable()));
    }
    assertEquals("each star tinted on its own", 5, own.size());
    // Confirm starts a VIEW intent on the web store address and closes the dialog, returning to
    // the main fragment.
    vote.findViewById(R.id.btn_confirm).performClick();
    idle();
    Intent store = nextStarted();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(PLAY, store.getDataString());
    assertEquals(R.id.main_fragment, destination());

    // Exit on a reopened dialog also returns to the main fragment.
    open(R.id.fab, R.id.vote_dialog_fragment).findViewById(R.id.btn_exit).performClick();
    idle();
    assertEquals(R.id.main_fragment, destination());
  }

  @Test
  public void adsShowTheBannerAndAnInterstitialEveryRepeatOfClicks() {
    launch();
    // The banner container is visible as soon as the activity is up.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.container_ads).getVisibility());
    MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
    viewModel.incrementClicks();
    viewModel.incrementClicks();
    idle();
    // Count 4 of a repeat of 5: the notice comes first
    assertEquals(activity.getString(R.string.pub_comming_soon), ShadowToast.getTextOfLatestToast());
    // Reads the private field by its name, so renaming it in MainActivity breaks this test.
    Object loaded = ReflectionHelpers.getField(activity, "interstitialAd");
    assertNotNull(loaded);
    viewModel.incrementClicks();
    idle();
    // Count 5: the ad was shown, dismissed, and a new one loaded in its place
    Object next = ReflectionHelpers.getField(activity, "interstitialAd");
    assertNotNull(next);
    assertNotSame(loaded, next);
  }

  @Test
  public void rtlModeTurnsTheScreenRightToLeft() {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // buildActivity only creates the activity object; its lifecycle runs in setup below, so the
    // resources can be swapped before onCreate reads them.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // The same resources, with is_rtl_mode set
    ReflectionHelpers.setField(ContextThemeWrapper.class, controller.get(), "mResources",
        new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
          @Override
          public boolean getBoolean(int id) {
            // Reports true for is_rtl_mode and leaves every other boolean to the real resources.
            return id == R.bool.is_rtl_mode || super.getBoolean(id);
          }
        });
    activity = controller.setup().get();
    // The toolbar's resolved layout direction shows whether the RTL mode took effect.
    assertEquals(View.LAYOUT_DIRECTION_RTL, activity.findViewById(R.id.toolbar).getLayoutDirection());
  }
}
