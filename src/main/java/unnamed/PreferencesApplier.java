package unnamed;

import android.content.SharedPreferences;

public final class PreferencesApplier {
  /**
   * Changes reach memory at once. The disk write is asynchronous and gives no success result.
   */
  public static void applyEditor(SharedPreferences.Editor editor) {
    editor.apply();
  }
}
