package com.lanrozo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens a screen, with its extras. */
public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null, false);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras, false);
    }

    /** newTask: opened in a new task, as needed from outside an activity. */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, boolean newTask) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (newTask) {
            // Starting an activity from a context that is not an Activity needs this flag; without
            // it Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the screen for a result, which comes back to the activity's onActivityResult. */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A negative requestCode starts the screen without a result coming back.
        activity.startActivityForResult(intent, requestCode);
    }
}
