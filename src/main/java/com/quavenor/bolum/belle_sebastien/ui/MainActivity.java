/*
 * Runs the main screen and its ads. When ads are enabled and an app id is set, the Mobile Ads SDK
 * is initialized, and its completion callback then tries to load an interstitial and an adaptive
 * banner. The interstitial sits in a field that FullScreenCallback clears when the ad shows and
 * refills through loadInterstitial after a dismissal or a failed show. A click counter in the
 * activity-scoped MainViewModel decides when that interstitial appears. A Play update check writes
 * a flag into the same view model for the about dialog to read.
 */
package com.quavenor.bolum.belle_sebastien.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityMainBinding;
import app.viewmodel.MainViewModel;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.Arrays;

public final class MainActivity extends androidx.appcompat.app.AppCompatActivity {
  private ActivityMainBinding binding;
  private MainViewModel mainViewModel;
  /**
   * Package-private so FullScreenCallback can null it on show; null means no ad is ready, and
   * every show path checks for that.
   */
  InterstitialAd interstitialAd;

  /**
   * Stays null when no banner key is configured, which is why each lifecycle hook checks it before
   * forwarding.
   */
  private AdView bannerAd;

  /**
   * Skipped entirely when the build targets only the Samsung store, so the update flag then
   * keeps whatever value the view model starts with.
   */
  private void checkAppUpdate() {
    if (!this.getResources().getBoolean(R.bool.only_for_samsumg_store)
    ) {
      final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
      final com.google.android.gms.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener(result -> {
        // The view model flag is set true only when the update info reports UPDATE_AVAILABLE; the
        // about dialog reads this flag to decide whether to show the update notice.
        this.mainViewModel.setUpdateAvailable(result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE);
      });
    }
  }

  private AdSize getAdSize() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Display display = getDisplay();
      if (display != null) {
        // If no display is attached, the metrics keep their zero defaults, so the computed ad
        // width is 0.
        display.getRealMetrics(displayMetrics);
      }
    } else {
      getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    // Converts pixels to dp for the adaptive size, for example 1080 px at density 2.75 gives 392
    // dp, truncated by the int cast.
    int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  private void loadBanner() {
    if (!TextUtils.isEmpty(getResources().getString(R.string.admob_mediation_banner_key_for_google))
            || !TextUtils.isEmpty(getResources().getString(R.string.admob_mediation_banner_key_for_samsung))
    ) {
      // The Google key is the default, and the Samsung key replaces it only in a Samsung-only
      // build.
      String bannerKey = getString(R.string.admob_mediation_banner_key_for_google);
      if (this.getResources().getBoolean(R.bool.only_for_samsumg_store)
      ) {
        bannerKey = getString(R.string.admob_mediation_banner_key_for_samsung);
      }
      this.bannerAd = new AdView(this);
      this.bannerAd.setAdUnitId(bannerKey);
      this.bannerAd.setAdSize(getAdSize());
      // The banner is attached to the layout container before loading, and the listener below only
      // toggles the container's visibility.
      binding.adView.addView(this.bannerAd);
      this.bannerAd.loadAd(new AdRequest.Builder().build());
      this.bannerAd.setAdListener(new AdListener() {

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          super.onAdFailedToLoad(loadAdError);
          // Hides the whole container on failure so no empty space is reserved; a later load or
          // open shows it again.
          binding.adView.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          binding.adView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdOpened() {
          super.onAdOpened();
          binding.adView.setVisibility(View.VISIBLE);
        }
      });
    }
  }

  /**
   * Called once after SDK init and again by FullScreenCallback after each dismissal or failed
   * show, so a fresh ad is fetched for the next trigger.
   */
  void loadInterstitial() {
    if (!TextUtils.isEmpty(this.getString(R.string.admob_mediation_interstitial_key_for_google))
            || !TextUtils.isEmpty(this.getString(R.string.admob_mediation_interstitial_key_for_samsung))
    ) {
      String interstitialKey = getString(R.string.admob_mediation_interstitial_key_for_google);
      if (this.getResources().getBoolean(R.bool.only_for_samsumg_store)
      ) {
        interstitialKey = this.getString(R.string.admob_mediation_interstitial_key_for_samsung);
      }
      final AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(
              this,
              interstitialKey,
              adRequest,
              new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                  // Clearing the field on failure keeps onClickCountChanged from showing a stale
                  // ad.
                  interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                  interstitialAd = ad;
                  // Attaching the callback here is what chains the reload and clear steps onto
                  // every loaded ad.
                  interstitialAd.setFullScreenContentCallback(new FullScreenCallback(MainActivity.this));
                }
              });
    }
  }

  /**
   * Loading waits for SDK initialization, since this method is the only place in this class that
   * starts it.
   */
  private void onMobileAdsInitialized(InitializationStatus status) {
    this.loadInterstitial();
    this.loadBanner();
  }

  private void onClickCountChanged(int count) {
    // Warns one click ahead. With a repeat value of 5, count 4 gives (4+1) % 5 == 0 and shows the
    // toast if an ad is ready, then count 5 shows the ad.
    if ((count + 1) % getResources().getInteger(R.integer.admob_repeat_interstitial_clicks) == 0 && interstitialAd != null) {
      Toast.makeText(MainActivity.this, getString(R.string.pub_comming_soon), Toast.LENGTH_SHORT).show();
    }

    // Count 0 also satisfies the modulo, so the ad shows on the first observed value if one has
    // already loaded.
    if (count % getResources().getInteger(R.integer.admob_repeat_interstitial_clicks) == 0) {
      if (interstitialAd != null) {
        interstitialAd.show(MainActivity.this);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Direction is set on the decor view before super.onCreate, so the layout is built
    // right-to-left from the start.
    if (getResources().getBoolean(R.bool.is_rtl_mode)) {
      getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
    super.onCreate(savedInstanceState);

    binding = ActivityMainBinding.inflate(getLayoutInflater());

    // PUB
    if (this.getResources().getBoolean(R.bool.use_pub)
            && !TextUtils.isEmpty(getResources().getString(R.string.admob_app_id))) {
      // Test device ids must be registered before initialize so that requests from those devices
      // are served as test ads.
      if (this.getResources().getBoolean(R.bool.is_test_mode)) {
        final ArrayList<String> testDevices = new ArrayList<>();

        String[] deviceIds = getResources().getStringArray(R.array.google_test_device);
        testDevices.addAll(Arrays.asList(deviceIds));

        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
      }
      MobileAds.initialize(this, this::onMobileAdsInitialized);
      // Sets ad audio to 20% of the app's volume.
      MobileAds.setAppVolume(0.2f);
    }

    this.mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    // Observing with the activity as owner ties the subscription to its lifecycle; the dialogs
    // reach this same view model through requireActivity.
    this.mainViewModel.getClicks().observe(this, this::onClickCountChanged);

    this.checkAppUpdate();

    setContentView(binding.getRoot());
  }

  @Override
  public void onDestroy() {
    // Releases the banner before the activity is torn down.
    if (this.bannerAd != null) {
      this.bannerAd.destroy();
    }

    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The banner is paused before super.onPause and resumed after super.onResume, so it runs only
    // while the activity is in the foreground.
    if (this.bannerAd != null) {
      this.bannerAd.pause();
    }

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.bannerAd != null) {
      this.bannerAd.resume();
    }
  }
}
