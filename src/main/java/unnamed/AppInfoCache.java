/*
 * Lazily reads the app's label and package name from a Context and keeps each in static fields, so
 * later calls return the stored value without needing a Context. The label is URL-encoded before
 * it is stored. A null Context before the first successful read yields null and stores nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.net.URLEncoder;

public class AppInfoCache {
    public static String cachedAppName = null;
    public static String cachedPackageName = null;

    public static boolean appNameCached = false;
    public static boolean packageNameCached = false;

    public static String getAppName(Context context) {
        if (appNameCached) {
            return cachedAppName;
        }

        if (context == null) {
            return null;
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        cachedAppName = packageManager.getApplicationLabel(applicationInfo).toString();
        // Uses the single-argument encode with the platform default charset, so for example a
        // space in the label becomes '+'.
        cachedAppName = URLEncoder.encode(cachedAppName);
        appNameCached = true;
        return cachedAppName;
    }

    public static String getPackageName(Context context) {
        if (packageNameCached) {
            return cachedPackageName;
        }

        if (context == null) {
            return null;
        }

        cachedPackageName = context.getPackageName();
        packageNameCached = true;
        return cachedPackageName;
    }

}
