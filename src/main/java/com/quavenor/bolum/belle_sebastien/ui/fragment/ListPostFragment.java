package com.quavenor.bolum.belle_sebastien.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.PostAdapter;
import app.binding.FragmentListPostBinding;

import com.quavenor.bolum.belle_sebastien.R;

import model.PostItem;
import navigation.PostDirections;
import preferences.AppPreferences;
import app.viewmodel.MainViewModel;
import app.viewmodel.PostViewModel;

import org.jetbrains.annotations.Contract;

/**
 * It is built from the {@link Fragment} class,
 * It shows the list of posts of the selected category
 */
@SuppressLint("NonConstantResourceId")
public final class ListPostFragment extends Fragment
        implements View.OnClickListener, PostAdapter.PostClickListener {

    /**
     * Object that gives a direct access to the layout components
     */
    private FragmentListPostBinding binding;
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
     * List of posts to be shown to the user
     */
    private PostAdapter postAdapter;

    /**
     * Returns the field as is; it is null outside the window between onCreateView and
     * onDestroyView.
     */
    @NonNull
    @Contract(pure = true)
    private FragmentListPostBinding getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListPostBinding.inflate(inflater);
        // This preferences object is created but not read in this method.
        final AppPreferences preferences = new AppPreferences(requireContext());
        getBinding().ibBack.setOnClickListener(this);
        postAdapter = new PostAdapter(requireContext(), this);
        // Fixed size tells the list that item changes do not alter its own size, which skips a
        // relayout on each update.
        getBinding().rvPost.setHasFixedSize(true);
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        final int columnCount = getBinding().rvPost.getResources().getInteger(R.integer.span_count_in_post_list);
        getBinding().rvPost.setLayoutManager(new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL));
        getBinding().rvPost.setAdapter(postAdapter);
        // Clears any view animation on the list.
        getBinding().rvPost.setAnimation(null);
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
        // Both view models are scoped to the activity, so the category and post picked here are
        // the ones the next screens read.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        postViewModel = new ViewModelProvider(requireActivity()).get(PostViewModel.class);
        // Observing the category in order to show its title
        postViewModel.getSelectedCategory().observe(getViewLifecycleOwner(),
                category -> getBinding().tvTitle.setText(category.getTitle()));
        // Observing the posts list in order to show it to the user
        postViewModel.getPosts().observe(getViewLifecycleOwner(),
                items -> {
                    // A null list is ignored, leaving the previous items on screen.
                    if (items != null) {
                        postAdapter.submitList(items);
                    }
                });
    }

    @Override
    public void onPostClick(@NonNull View view, @NonNull PostItem currentPost) {
        // Counting the clicks made by the user during his session
        mainViewModel.incrementClicks();
        // Saving the selected post in the view model
        postViewModel.selectPost(currentPost);
        // The post must be stored in the view model before navigating, as the detail screen reads
        // the selection from it.
        FragmentKt.findNavController(this).navigate(PostDirections.actionToDetail());
    }

    @Override
    public void onClick(View view) {
        // The back button and the system back both end in the same upward navigation.
        if (getBinding().ibBack.equals(view)) {
            navigateBack();
        }
    }

    private void navigateBack() {
        FragmentKt.findNavController(this).navigateUp();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as owner, so the callback is only active while the
        // fragment is at least started and is removed when it is destroyed.
        final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
