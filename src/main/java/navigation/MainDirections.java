/*
 * Static factories for the navigation actions that leave the main screen. Each factory wraps a
 * graph action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quavenor.bolum.belle_sebastien.R;

/**
 * The actions that leave the main screen, as declared in the navigation graph.
 */
public final class MainDirections {
  /**
   * Private, so the class serves only as a holder of the factories.
   */
  private MainDirections() {
  }

  public static NavDirections actionToApp() {
    return new ActionOnlyNavDirections(R.id.action_to_app);
  }

  public static NavDirections actionToPosts() {
    return new ActionOnlyNavDirections(R.id.action_to_posts);
  }

  public static NavDirections actionToNewPost() {
    return new ActionOnlyNavDirections(R.id.action_to_new_post);
  }

  public static NavDirections actionToAbout() {
    return new ActionOnlyNavDirections(R.id.action_to_about);
  }
}
