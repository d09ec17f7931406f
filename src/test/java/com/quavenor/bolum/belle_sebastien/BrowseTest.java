/*
 * Robolectric tests of browsing the bundled content. Each test launches MainActivity and clicks
 * through the category grid, a category's list of posts and a post's detail, checking the
 * destination and the texts shown. Going back is tested with both the screen's back button and the
 * system back press. The expected titles and counts come from the bundled data, which the last
 * test also reads directly through PostRepository.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.viewmodel.MainViewModel;

import java.util.Collections;
import java.util.List;

import model.CategoryItem;
import model.PostItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v2.PostRepository;

/** Start, browse the categories, open one, read a post. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppHost {
  @Before
  public void start() {
    // A new activity for each test, so every test starts on the main screen.
    launch();
  }

  private View item(int listId, int position) {
    RecyclerView list = activity.findViewById(listId);
    // findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
    // items on screen can be reached.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Same lookup as the instance method, inside a given item view.
   */
  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  @Test
  public void startShowsTheMainScreen() {
    assertEquals(R.id.main_fragment, destination());
    assertTrue(activity.findViewById(R.id.toolbar).isShown());
    assertTrue(activity.findViewById(R.id.ib_about).isShown());
    assertTrue(activity.findViewById(R.id.fab).isShown());
    assertTrue(activity.findViewById(R.id.container_footer) instanceof ViewGroup);
    RecyclerView grid = activity.findViewById(R.id.rv_category);
    // Categories appear in a staggered grid of two columns.
    assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
    // Three categories, the same count the repository test reads directly.
    assertEquals(3, grid.getAdapter().getItemCount());
    assertEquals("Gardens", text(item(R.id.rv_category, 0), R.id.tv_title));
    assertEquals("Open all year", text(item(R.id.rv_category, 0), R.id.tv_note));
    assertEquals(View.VISIBLE, item(R.id.rv_category, 0).findViewById(R.id.tv_note).getVisibility());
    // The second category has no note, the third no image: the placeholder takes its place
    assertEquals(View.GONE, item(R.id.rv_category, 1).findViewById(R.id.tv_note).getVisibility());
    assertEquals(View.VISIBLE, item(R.id.rv_category, 2).findViewById(R.id.iv_category).getVisibility());
  }

  @Test
  public void categoryShowsItsPostsAndBackReturns() {
    item(R.id.rv_category, 0).performClick();
    idle();
    assertEquals(R.id.list_post_fragment, destination());
    // One category click brings the activity's click counter to 3. The post test sees 4 after one
    // more click, so each click adds one.
    assertEquals(Integer.valueOf(3), new ViewModelProvider(activity).get(MainViewModel.class).getClicks().getValue());
    assertEquals("Gardens", text(R.id.tv_title));
    // Gardens has two posts, and the second has neither an image nor a note.
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_post)).getAdapter().getItemCount());
    View rose = item(R.id.rv_post, 0);
    assertEquals("The rose garden", text(rose, R.id.tv_title));
    assertEquals(View.VISIBLE, rose.findViewById(R.id.iv_post).getVisibility());
    assertEquals(View.VISIBLE, rose.findViewById(R.id.tv_note).getVisibility());
    // No image and no note: both hidden
    assertEquals(View.GONE, item(R.id.rv_post, 1).findViewById(R.id.iv_post).getVisibility());
    assertEquals(View.GONE, item(R.id.rv_post, 1).findViewById(R.id.tv_note).getVisibility());

    // The back button on the list screen returns to the main screen.
    activity.findViewById(R.id.ib_back).performClick();
    idle();
    assertEquals(R.id.main_fragment, destination());

    item(R.id.rv_category, 1).performClick();
    idle();
    assertEquals("Coast", text(R.id.tv_title));
    // The system back press does the same, here from the second category, Coast.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertEquals(R.id.main_fragment, destination());
  }

  @Test
  public void postShowsItsContentAndBackReturnsToTheList() {
    item(R.id.rv_category, 0).performClick();
    idle();
    item(R.id.rv_post, 0).performClick();
    idle();
    assertEquals(R.id.post_fragment, destination());
    // One more than after opening the category, for the click on the post.
    assertEquals(Integer.valueOf(4), new ViewModelProvider(activity).get(MainViewModel.class).getClicks().getValue());
    assertEquals("The rose garden", text(R.id.tv_title));
    assertEquals("Two hundred kinds of roses grow along the old walls.", text(R.id.tv_content));
    assertEquals("Best in June", text(R.id.tv_note));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_post).getVisibility());
    ViewGroup player = activity.findViewById(R.id.youtube_player);
    assertEquals(View.VISIBLE, player.getVisibility());
    // The WebView is the container's only child, and its last URL is the embed address followed by
    // the post's video id.
    assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE",
        shadowOf((WebView) player.getChildAt(0)).getLastLoadedUrl());

    // The back button returns to the list rather than the main screen, because it pops just one
    // destination.
    activity.findViewById(R.id.ib_back).performClick();
    idle();
    assertEquals(R.id.list_post_fragment, destination());

    item(R.id.rv_post, 1).performClick();
    idle();
    assertEquals("The kitchen garden", text(R.id.tv_title));
    assertEquals(View.GONE, activity.findViewById(R.id.iv_post).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.tv_note).getVisibility());
    // A post with an empty video hides the player.
    assertEquals(View.GONE, activity.findViewById(R.id.youtube_player).getVisibility());
    // The system back press from the post also lands on the list.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertEquals(R.id.list_post_fragment, destination());
  }

  @Test
  public void repositoryReadsTheCategoriesAndTheirPosts() {
    // Reads the bundled file directly, with no activity involved.
    PostRepository repository = new PostRepository(RuntimeEnvironment.getApplication());
    List<CategoryItem> categories = repository.getCategories();
    assertEquals(3, categories.size());
    // A missing image reads as an empty string, so the third category compares with "" as its
    // image.
    assertEquals(new CategoryItem(3, "Old town", "", "Guided walks on Sundays"), categories.get(2));
    // The second category holds one post; its empty note and video come back as empty strings.
    assertEquals(Collections.singletonList(new PostItem(3, "The harbour", "harbour.png", "",
        "Fishing boats come in at dawn.", "")), repository.getPostsOf(categories.get(1)));
    // An id that matches no category gives an empty list rather than an error.
    assertEquals(Collections.emptyList(), repository.getPostsOf(new CategoryItem(9, "None", "", "")));
  }
}
