package core.app.download;

import java.io.File;

/**
 * Screen-side listener of a file download: start, percent progress, the finished file, or an
 * error message. Called on the main thread.
 */
public interface DownloadListener {
    void onStart();

    /**
     * progress is a percent, 0 to 100.
     */
    void onProgress(int progress);

    void onComplete(File file);

    void onError(String message);
}
