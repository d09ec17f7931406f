/*
 * Shows the post selected in the activity-scoped PostViewModel. onCreateView inflates the binding
 * and wires the back button, and onViewCreated observes the selection with the view's lifecycle.
 * showPost fills the title, content, note, image and video, hiding each optional part that is
 * empty. The back button and the system back press both go through navigateBack, which pops one
 * destination. The binding holds a value only between onCreateView and onDestroyView.
 */
package com.quavenor.bolum.belle_sebastien.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.binding.FragmentPostBinding;
import app.viewmodel.PostViewModel;

import com.bumptech.glide.Glide;
import com.quavenor.bolum.belle_sebastien.R;

import model.PostItem;

import org.jetbrains.annotations.Contract;

/**
 * It is built from the {@link Fragment} class,
 * It shows the selected post
 */
@SuppressLint("SetJavaScriptEnabled")
public final class PostFragment extends Fragment implements View.OnClickListener {

    /**
     * Object that gives a direct access to the layout components
     */
    private FragmentPostBinding binding;

    @NonNull
    @Contract(pure = true)
    private FragmentPostBinding getBinding() {
        // Each caller here runs while the view exists, from a view listener or the view-lifecycle
        // observer.
        return binding;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment host attaches the returned root itself.
        binding = FragmentPostBinding.inflate(inflater);
        getBinding().ibBack.setOnClickListener(this);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment object
        // lives on.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, where the list of posts stored the selection
        final PostViewModel postViewModel = new ViewModelProvider(requireActivity()).get(PostViewModel.class);
        // Observing with the view's lifecycle stops delivery once the view is destroyed. When a
        // new view is created, the current selection is delivered to it again.
        postViewModel.getSelectedPost().observe(getViewLifecycleOwner(), post -> {
            if (post != null) {
                showPost(post);
            }
        });
    }

    private void showPost(@NonNull PostItem post) {
        getBinding().tvTitle.setText(post.getTitle());
        getBinding().tvContent.setText(post.getContent());
        if (!TextUtils.isEmpty(post.getNote())) {
            getBinding().tvNote.setText(post.getNote());
            getBinding().tvNote.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvNote.setVisibility(View.GONE);
        }
        // Same rule as the list: a URL is loaded as it is, anything else from the post images in
        // the assets
        if (!TextUtils.isEmpty(post.getImage())) {
            final String image = post.getImage().startsWith("http://") || post.getImage().startsWith("https://")
                    ? post.getImage() : "file:///android_asset/images/post/" + post.getImage();
            // Glide ties the request to this fragment's lifecycle. It shows the loading drawable
            // while the request runs and the fallback drawable if loading fails.
            Glide.with(this).load(image).placeholder(R.drawable.loading)
                    .error(R.drawable.no_image_available).into(getBinding().ivPost);
            getBinding().ivPost.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivPost.setVisibility(View.GONE);
        }
        // The video plays in YouTube's embedded player page
        getBinding().youtubePlayer.removeAllViews();
        if (!TextUtils.isEmpty(post.getVideo())) {
            // A new WebView is made on each call. The previous one was removed from the container
            // above, so showing a post again never stacks two players.
            final WebView player = new WebView(requireContext());
            player.getSettings().setJavaScriptEnabled(true);
            player.loadUrl("https://www.youtube.com/embed/" + post.getVideo());
            getBinding().youtubePlayer.addView(player);
            getBinding().youtubePlayer.setVisibility(View.VISIBLE);
        } else {
            getBinding().youtubePlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; any other view passed in is ignored.
        if (getBinding().ibBack.equals(view)) {
            navigateBack();
        }
    }

    private void navigateBack() {
        // Pops one destination, returning to the screen the post was opened from.
        FragmentKt.findNavController(this).navigateUp();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started and is removed when the fragment is destroyed. While
        // active, it takes the system back press in place of the activity's default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
    }
}
