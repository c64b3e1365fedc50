/*
 * Returns the description of the given notification channel group.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class ChannelGroupHelper {
    public static String getDescription(NotificationChannelGroup group) {
        return group.getDescription();
    }
}
