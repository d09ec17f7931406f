package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application settings kept in SharedPreferences, so they last across starts.
 */
public final class AppPreferences {
  /**
   * Renaming this key or the file name loses the user's saved choice.
   */
  private static final String KEY_ENABLED = "apps_enabled";

  private final SharedPreferences preferences;

  public AppPreferences(Context context) {
    preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  /**
   * Whether the other apps list is shown; it is shown until the user hides it.
   */
  public boolean isEnabled() {
    return preferences.getBoolean(KEY_ENABLED, true);
  }

  public void setEnabled(boolean enabled) {
    // apply() writes to disk later, but the new value can be read at once.
    preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
  }
}
