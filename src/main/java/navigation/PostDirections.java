package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quavenor.bolum.belle_sebastien.R;

/**
 * The action that leaves the list of posts, as declared in the navigation graph.
 */
public final class PostDirections {
  private PostDirections() {
  }

  /**
   * Carries no arguments; PostFragment reads the post from the activity's PostViewModel.
   */
  public static NavDirections actionToDetail() {
    return new ActionOnlyNavDirections(R.id.action_to_detail);
  }
}
