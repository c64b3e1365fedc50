// Stand-in for Toaster's ToastUtils (com.hjq.toast, not served here): shows a short system
// toast with the application context given to init(), on the main thread from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) was not called");
        if (text == null || text.length() == 0) return;
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else MAIN.post(toast);
    }

    public static void show(int stringId) {
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) was not called");
        show(application.getString(stringId));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }
}
