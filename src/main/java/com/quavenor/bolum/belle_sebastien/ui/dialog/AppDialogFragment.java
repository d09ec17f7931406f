/*
 * Shows a bottom sheet that offers to install another app. It observes the selected AppItem in the
 * activity's MainViewModel and builds a coloured message from that app's description plus an
 * install prompt. Confirm opens that app's store page, through the market: scheme or else the web
 * URL, and then closes the sheet; exit only closes it.
 */
package com.quavenor.bolum.belle_sebastien.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DialogFragmentAppBinding;
import app.viewmodel.MainViewModel;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import model.AppItem;

public final class AppDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
  private MainViewModel mainViewModel;
  private DialogFragmentAppBinding binding;

  /**
   * Filled by the observer and read in onClick. A click before any app is selected would find it
   * null, which is why listeners are only attached once an app arrives.
   */
  private AppItem app;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogFragmentAppBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.mainViewModel = new ViewModelProvider(this.requireActivity()).get(MainViewModel.class);
    this.mainViewModel.getSelectedApp().observe(this.getViewLifecycleOwner(), app -> {
      this.app = app;
      // Buttons become clickable only after a selected app has been delivered.
      binding.btnConfirm.setOnClickListener(this);
      binding.btnExit.setOnClickListener(this);

      SpannableStringBuilder str = new SpannableStringBuilder();
      if (!TextUtils.isEmpty(app.getDescription())) {
        String description = app.getDescription();
        // Safe only because the guard above ensures a non-empty description. "Photo editor"
        // becomes "Photo editor.", while "Done." stays unchanged.
        String ending = description.substring(description.length() - 1);
        if (!ending.equalsIgnoreCase(".")) {
          description = description + ".";
        }
        str.append(description);
        // The span starts at length minus description length, so it covers exactly the description
        // just appended.
        str.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(this.requireContext(), R.color.dialog_color)),
                str.length() - description.length(),
                str.length(),
                0
        );
        // The hint-colour span below covers only the prompt text and not the preceding newline,
        // because its start is measured from the prompt's own length.
        str.append(String.format("\n%s", this.getString(R.string.other_apps_install_message)));
        str.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(this.requireContext(), R.color.dialog_hint_color)
                ),
                str.length() - this.getString(R.string.other_apps_install_message).length(),
                str.length(),
                0
        );
      } else {
        // With no description, the prompt alone is shown in the main dialog colour rather than the
        // hint colour.
        str.append(this.getString(R.string.other_apps_install_message));
        str.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(this.requireContext(), R.color.dialog_color)
                ),
                str.length() - this.getString(R.string.other_apps_install_message).length(),
                str.length(),
                0
        );
      }

      // Link movement makes any clickable spans inside the message respond to taps.
      binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
      binding.tvMessage.setText(str, TextView.BufferType.SPANNABLE);
    });
  }

  @Override
  public void onClick(View v) {
    if (v == this.binding.btnConfirm) {
      final Uri uri = Uri.parse("market://details?id=" + this.app.getPackageName());
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);

      // The flags are only added on Lollipop and newer.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        );
      }

      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // Used when no installed app handles market: links, for example on devices without a store
        // app.
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.app.getPackageName())
        ));
      }

      // The sheet closes after either the store or the browser intent is started.
      dismiss();
    } else if (v == this.binding.btnExit) {
      dismiss();
    }
  }
}
