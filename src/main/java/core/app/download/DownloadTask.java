/*
 * Downloads one URL into one file on whatever thread runs it; Downloader gives each task its own
 * thread. Every report goes through post, which checks the cancelled flag on the main thread at
 * delivery time. Because of that check, cancelling also drops reports that were queued before the
 * cancel.
 */
package core.app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into one file on the thread that runs it, reporting start, percent progress,
 * completion and errors to its callback on the main thread. A cancelled task stops reading and
 * reports nothing more.
 */
public class DownloadTask implements Runnable {

    public interface Callback {
        void onStart();

        void onProgress(int progress);

        void onComplete(File file);

        void onError(String message);
    }

    private final String url;
    private final File file;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because cancel() is called from another thread than the one reading in the loop.
     */
    private volatile boolean cancelled;

    public DownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            // Checked when the message runs, not when it is posted.
            if (!cancelled) runnable.run();
        });
    }

    @Override
    public void run() {
        post(callback::onStart);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts throw IOException subclasses and so end in onError like any other failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 becomes an error such as "HTTP 404".
                throw new IOException("HTTP " + code);
            }
            // This is -1 when the server sends no length; then no progress is reported and the
            // completeness check is skipped.
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastProgress = -1;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Cancel is checked after each chunk is read; returning still closes both
                    // streams and disconnects.
                    if (cancelled) return;
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Worked example: 4096 of 10000 bytes gives 40; a report is posted only
                        // when the percent changes, so there are at most 101 reports.
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(() -> callback.onProgress(progress));
                        }
                    }
                }
            }
            // The stream ended before the announced length.
            if (total > 0 && done < total) throw new IOException("incomplete download");
            post(() -> callback.onComplete(file));
        } catch (IOException e) {
            // Some exceptions carry no message; their toString is used instead.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            post(() -> callback.onError(message));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
