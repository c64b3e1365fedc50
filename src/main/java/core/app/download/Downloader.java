package core.app.download;

import java.io.File;

/**
 * Runs one download at a time on a background thread; a new download cancels the previous one.
 */
public class Downloader {
    private final DownloadTask.Callback callback;
    private DownloadTask task;

    public Downloader(DownloadTask.Callback callback) {
        this.callback = callback;
    }

    public void download(String url, File file) {
        // The running task is cancelled first, so none of its later callbacks arrive.
        cancel();
        task = new DownloadTask(url, file, callback);
        // Each download gets its own thread.
        new Thread(task, "downloader").start();
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
