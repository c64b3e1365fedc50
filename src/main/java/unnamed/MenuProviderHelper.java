/*
 * Static prepare and create entry points that take a MenuProvider and a Menu and never read or
 * change either argument.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {

    public static void onPrepareMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void onCreateMenu(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
