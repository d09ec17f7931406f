package com.quavenor.bolum.belle_sebastien.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.AppAdapter;
import app.adapters.CategoryAdapter;
import app.binding.FragmentMainBinding;

import com.quavenor.bolum.belle_sebastien.R;

import androidx.core.graphics.drawable.DrawableCompat;
import model.AppItem;
import model.CategoryItem;
import navigation.MainDirections;
import preferences.AppPreferences;
import app.viewmodel.MainViewModel;
import app.viewmodel.PostViewModel;

import org.jetbrains.annotations.Contract;

/**
 * It is built from the {@link Fragment} class,
 * It is the main screen of app
 */
@SuppressLint("NonConstantResourceId")
public final class MainFragment extends Fragment
        implements View.OnClickListener,
        CategoryAdapter.CategoryClickListener, AppAdapter.AppItemClickListener {

    /**
     * Object that gives a direct access to the layout components
     */
    private FragmentMainBinding binding;
    /**
     * To share data or events
     * Between the different fragments of the application
     * Made with jetpack viewModel components
     */
    private MainViewModel mainViewModel;
    /**
     * To share data or events
     * Between the different fragments of the application
     * Designed for handling posts operations
     * Made with jetpack viewModel components
     */
    private PostViewModel postViewModel;
    /**
     * Application settings
     */
    private AppPreferences preferences;
    /**
     * List of categories to be shown to the user
     */
    private CategoryAdapter categoryAdapter;
    /**
     * List of applications
     */
    private AppAdapter appAdapter;

    /**
     * Returns the field as is; it is null outside the window between onCreateView and
     * onDestroyView.
     */
    @NonNull
    @Contract(pure = true)
    private FragmentMainBinding getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater);
        // The preferences are kept in a field because both the apps observer and the toolbar click
        // read the enabled flag.
        preferences = new AppPreferences(requireContext());
        getBinding().fab.setOnClickListener(this);
        getBinding().ibAbout.setOnClickListener(this);
        categoryAdapter = new CategoryAdapter(requireContext(), this);
        getBinding().rvCategory.setHasFixedSize(true);
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        final int columnCount = getBinding().rvCategory.getResources().getInteger(R.integer.span_count_in_main_list);
        getBinding().rvCategory.setLayoutManager(new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        getBinding().rvCategory.setAdapter(categoryAdapter);
        getBinding().rvCategory.setAnimation(null);
        // No layout manager is set on the app list here, so it relies on one given by the layout.
        appAdapter = new AppAdapter(requireContext(), this);
        getBinding().rvApps.setHasFixedSize(true);
        getBinding().rvApps.setAdapter(appAdapter);
        getBinding().rvApps.setAnimation(null);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        postViewModel = new ViewModelProvider(requireActivity()).get(PostViewModel.class);
        // Observing the state of the applications in order to show its toolbar menu icon
        mainViewModel.getApps().observe(getViewLifecycleOwner(), items -> {
            if (items != null) {
                // The apps toggle only shows and receives clicks once there is at least one app;
                // an empty list hides both the toggle and the list.
                if (!items.isEmpty()) {
                    getBinding().ibApps.setVisibility(View.VISIBLE);
                    getBinding().ibApps.setOnClickListener(this);
                    // The stored flag decides on each update whether the list is shown and how the
                    // toggle is tinted, matching what a click on the toggle sets.
                    if (preferences.isEnabled()) {
                        DrawableCompat.setTint(getBinding().ibApps.getDrawable(),
                                ContextCompat.getColor(requireContext(), R.color.toolbar_icon_color));
                        getBinding().rvApps.setVisibility(View.VISIBLE);
                    } else {
                        DrawableCompat.setTint(getBinding().ibApps.getDrawable(),
                                ContextCompat.getColor(requireContext(), R.color.toolbar_icon_disabled_color));
                        getBinding().rvApps.setVisibility(View.GONE);
                    }
                    // The list is submitted even while hidden, so turning the toggle on shows
                    // current items at once.
                    appAdapter.submitList(items);
                } else {
                    getBinding().rvApps.setVisibility(View.GONE);
                    getBinding().ibApps.setVisibility(View.GONE);
                }
            }
        });
        // Observing the flag in order to tint the about toolbar icon
        mainViewModel.getUpdateAvailable().observe(getViewLifecycleOwner(), it -> {
            final Drawable drawable = getBinding().ibAbout.getDrawable();
            // The value is unboxed here, so a null posted to this flag would throw.
            if (it) {
                DrawableCompat.setTint(drawable,
                        ContextCompat.getColor(requireContext(), R.color.toolbar_icon_accent_color));
            } else {
                DrawableCompat.setTint(drawable,
                        ContextCompat.getColor(requireContext(), R.color.toolbar_icon_color));
            }
        });
        // Observing the categories list in order to show it to the user
        postViewModel.getCategories().observe(getViewLifecycleOwner(),
                items -> {
                    // A null list is ignored, leaving the previous categories on screen.
                    if (items != null) {
                        categoryAdapter.submitList(items);
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull View view, @NonNull AppItem currentApp) {
        // Saving the selected app in the view model
        mainViewModel.selectApp(currentApp);
        FragmentKt.findNavController(this)
                .navigate(MainDirections.actionToApp());
    }

    @Override
    public void onCategoryClick(@NonNull View view, @NonNull CategoryItem currentCategory) {
        // Counting the clicks made by the user during his session
        mainViewModel.incrementClicks();
        // Saving the selected category in the view model
        postViewModel.selectCategory(currentCategory);
        FragmentKt.findNavController(this).navigate(MainDirections.actionToPosts());
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view.equals(getBinding().fab)) {
            FragmentKt.findNavController(this).navigate(MainDirections.actionToNewPost());
        } else if (view.equals(getBinding().ibAbout)) {
            FragmentKt.findNavController(this).navigate(MainDirections.actionToAbout());
        } else if (view.equals(getBinding().ibApps)) {
            // The flag is flipped and saved first, then read back, so the view always follows the
            // stored value.
            preferences.setEnabled(!preferences.isEnabled());
            if (preferences.isEnabled()) {
                getBinding().rvApps.setVisibility(View.VISIBLE);
                DrawableCompat.setTint(getBinding().ibApps.getDrawable(),
                        ContextCompat.getColor(requireContext(), R.color.toolbar_icon_color));
            } else {
                getBinding().rvApps.setVisibility(View.GONE);
                DrawableCompat.setTint(getBinding().ibApps.getDrawable(),
                        ContextCompat.getColor(requireContext(), R.color.toolbar_icon_disabled_color));
            }
        }
    }

}
