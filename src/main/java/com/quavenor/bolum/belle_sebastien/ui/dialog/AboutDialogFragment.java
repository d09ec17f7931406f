/*
 * Shows a full-screen about dialog with the version line and any non-empty description, website,
 * email and privacy fields. Once its view exists, it observes the update flag in the activity's
 * MainViewModel. When the flag is true, the version line turns into a red bold notice that shakes
 * and opens the store listing on tap. When it is false, the plain text returns and the tap handler
 * is removed.
 */
package com.quavenor.bolum.belle_sebastien.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DialogFragmentAboutBinding;
import app.viewmodel.MainViewModel;

import com.quavenor.bolum.belle_sebastien.R;

public final class AboutDialogFragment extends DialogFragment implements View.OnClickListener {
  private MainViewModel mainViewModel;
  private DialogFragmentAboutBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Frameless style with a fullscreen black no-title theme makes the dialog cover the whole
    // screen.
    setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogFragmentAboutBinding.inflate(inflater);
    // The version literal is repeated in the observer below, so all copies must change together.
    this.binding.tvVersion.setText(this.getResources().getString(R.string.version_name, "1.0.9"));

    // Each optional row is made visible only when its string resource is non-empty, and otherwise
    // keeps the layout's own visibility.
    if (!TextUtils.isEmpty(this.getResources().getString(R.string.app_description))) {
      this.binding.tvDescription.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(this.getResources().getString(R.string.app_website))) {
      this.binding.tvWebsite.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(this.getResources().getString(R.string.app_email))) {
      this.binding.tvEmail.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(this.getResources().getString(R.string.app_privacy))) {
      this.binding.tvPrivacy.setVisibility(View.VISIBLE);
    }

    return this.binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding must not be used after this point. The observer below is tied to the view
    // lifecycle, so it stops before this runs.
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to the activity, so this reads the same update flag that MainActivity's update check
    // sets.
    this.mainViewModel = new ViewModelProvider(this.requireActivity()).get(MainViewModel.class);
    this.mainViewModel.getUpdateAvailable().observe(this.getViewLifecycleOwner(), updateAvailable -> {
      if (updateAvailable) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(this.getResources().getString(R.string.version_name, "1.0.9")).append("\n");
        String message = "(" + this.getString(R.string.about_update_available) + ")";
        str.append(message);
        // Both spans cover only the appended notice. If the version line is "v 1.0.9" plus a
        // newline and the message is "(New)", the span runs over the last 5 characters.
        str.setSpan(
                new ForegroundColorSpan(Color.RED),
                str.length() - message.length(), str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        str.setSpan(
                new StyleSpan(Typeface.BOLD),
                str.length() - message.length(), str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The click listener is attached only while an update is flagged, and the else branch
        // detaches it again.
        this.binding.tvVersion.setOnClickListener(this);
        this.binding.tvVersion.setText(str);

        // Slides the text between -6 and +6 pixels horizontally every 200 ms, reversing forever,
        // so the version line keeps shaking.
        TranslateAnimation anim = new TranslateAnimation(-6, 6, 0, 0);
        anim.setDuration(200);
        anim.setFillAfter(false);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        this.binding.tvVersion.startAnimation(anim);
      } else {
        this.binding.tvVersion.setOnClickListener(null);
        this.binding.tvVersion.setText(this.getResources().getString(R.string.version_name, "1.0.9"));
      }
    });
  }

  @Override
  public void onClick(View view) {
    if (view == this.binding.tvVersion) {
      final Uri uri = Uri.parse("market://details?id=" + this.requireActivity().getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // These flags open the store in its own task, separate from this app's back stack.
      intent.addFlags(
              Intent.FLAG_ACTIVITY_NO_HISTORY
                      | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                      | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
      );
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // Falls back to the web listing when no app on the device handles the market: scheme.
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.requireActivity().getPackageName())));
      }
    }
  }
}
