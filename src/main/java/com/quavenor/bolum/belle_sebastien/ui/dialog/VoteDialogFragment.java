/*
 * Shows a bottom sheet that asks the user to rate the app: five star buttons recolour themselves
 * and set a caption for the chosen rating, and a confirm button opens the app's store page and
 * closes the sheet. onCreateView inflates the binding, wires every button to onClick and starts
 * with all five stars lit. onClick sends star taps to highlightRating, which reads the same
 * binding, so both work only while the view exists. The boolean resource only_for_samsumg_store
 * picks both the message text and which store URL is opened.
 */
package com.quavenor.bolum.belle_sebastien.ui.dialog;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.binding.DialogFragmentVoteBinding;

import com.quavenor.bolum.belle_sebastien.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.graphics.drawable.DrawableCompat;

import org.jetbrains.annotations.Contract;

/**
 * It is built from the {@link BottomSheetDialogFragment} class,
 * It serves to invite the user to vote for the application
 */
@SuppressLint("IntentReset")
public final class VoteDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Object that gives a direct access to the layout components
     */
    private DialogFragmentVoteBinding binding;

    /**
     * Returns the field without a null check; it is null before onCreateView and after
     * onDestroyView, so callers must run only while the view is alive.
     */
    @NonNull
    @Contract(pure = true)
    private DialogFragmentVoteBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the sheet picks up
        // BottomSheetDialogTheme.
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialogTheme
        );
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentVoteBinding.inflate(inflater);
        // One listener, this fragment, serves all seven buttons, and onClick tells them apart by
        // reference.
        getBinding().btnConfirm.setOnClickListener(this);
        getBinding().btnExit.setOnClickListener(this);
        getBinding().ibStar1.setOnClickListener(this);
        getBinding().ibStar2.setOnClickListener(this);
        getBinding().ibStar3.setOnClickListener(this);
        getBinding().ibStar4.setOnClickListener(this);
        getBinding().ibStar5.setOnClickListener(this);
        // Each star gets a drawable of its own, so that tinting one leaves the others as they are.
        for (ImageButton star : new ImageButton[] {getBinding().ibStar1, getBinding().ibStar2,
                getBinding().ibStar3, getBinding().ibStar4, getBinding().ibStar5}) {
            star.getDrawable().mutate();
        }
        // The same resource flag that later picks the store URL chooses which message is shown, so
        // the text and the opened store stay in step.
        final String message =
                getString(getResources().getBoolean(R.bool.only_for_samsumg_store)
                        ? R.string.rate_me_msg_samsung
                        : R.string.rate_me_msg_google);
        getBinding().tvMessage.setText(message);
        // Starts at the top rating: every star keeps the normal tint and the caption gets the
        // excellent text.
        highlightRating(getBinding().ibStar5.getId());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed while the fragment object lives
        // on; any getBinding call after this returns null.
        binding = null;
    }

    /**
     * Compares the clicked view by reference with each bound view; a view that matches none of
     * them does nothing.
     */
    @Override
    public void onClick(@NonNull View view) {
        if (view == getBinding().btnConfirm) {
            // Vote
            String url = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
            // When the flag is true, the Samsung store URL replaces the default one, with the same
            // package name as the app id.
            if (getResources().getBoolean(R.bool.only_for_samsumg_store)) {
                url = "https://apps.samsung.com/appquery/appDetail.as?appId=" + requireActivity().getPackageName();
            }
            final Uri uri = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task rather than inside this
            // app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Dismissing the dialog once the store is opened
            dismiss();
        } else if (view == getBinding().btnExit) {
            // Dismissing the dialog
            dismiss();
        } else if (view == getBinding().ibStar1) {
            // Each star passes its own view id, so highlightRating decides by comparing ids rather
            // than views.
            highlightRating(getBinding().ibStar1.getId());
        } else if (view == getBinding().ibStar2) {
            highlightRating(getBinding().ibStar2.getId());
        } else if (view == getBinding().ibStar3) {
            highlightRating(getBinding().ibStar3.getId());
        } else if (view == getBinding().ibStar4) {
            highlightRating(getBinding().ibStar4.getId());
        } else if (view == getBinding().ibStar5) {
            highlightRating(getBinding().ibStar5.getId());
        }
    }

    /**
     * It is to highlight the star and the comment of the rating
     * @param id - The identifier of the star
     */
    private void highlightRating(int id) {
        // All five stars are first reset to the normal colour, so each branch below only has to
        // dim the stars above the chosen one. For example, the id of star 3 leaves stars 1 to 3
        // normal and dims stars 4 and 5.
        DrawableCompat.setTint(getBinding().ibStar1.getDrawable(),
                ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(getBinding().ibStar2.getDrawable(),
                ContextCompat.getColor(requireContext(),R.color.dialog_icon_color));
        DrawableCompat.setTint(getBinding().ibStar3.getDrawable(),
                ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(getBinding().ibStar4.getDrawable(),
                ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(getBinding().ibStar5.getDrawable(),
                ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        // Each branch dims every star above the chosen one and sets the caption for that rating.
        // Star 5 dims nothing and only sets the excellent text. An id that matches no star leaves
        // all stars lit and the caption unchanged.
        if (id == getBinding().ibStar1.getId()) {
            DrawableCompat.setTint(getBinding().ibStar2.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar3.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar4.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar5.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            // The caption moves one step up for each star: very bad, not good, quite ok, very
            // good, excellent.
            getBinding().tvResult.setText(R.string.rate_me_action_very_bad);
        } else if (id == getBinding().ibStar2.getId()) {
            DrawableCompat.setTint(getBinding().ibStar3.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar4.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar5.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            getBinding().tvResult.setText(R.string.rate_me_action_not_good);
        } else if (id == getBinding().ibStar3.getId()) {
            DrawableCompat.setTint(getBinding().ibStar4.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(getBinding().ibStar5.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            getBinding().tvResult.setText(R.string.rate_me_action_quite_ok);
        } else if (id == getBinding().ibStar4.getId()) {
            DrawableCompat.setTint(getBinding().ibStar5.getDrawable(),
                    ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            getBinding().tvResult.setText(R.string.rate_me_action_very_good);
        } else if (id == getBinding().ibStar5.getId()) {
            getBinding().tvResult.setText(R.string.rate_me_action_excellent);
        }
    }

}
