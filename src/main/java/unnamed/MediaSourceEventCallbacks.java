/*
 * Provides static callbacks that take a MediaSourceEventListener, an int id and ExoPlayer load or
 * format data, and ignore all of it. Every body is empty, so a call changes no state and invokes
 * nothing on the listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaSourceEventCallbacks {
  // Empty default implementations of the MediaSourceEventListener callbacks.

  public static void onLoadStarted(
      MediaSourceEventListener listener,
      int id,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing.
  }

  public static void onLoadCompleted(
      MediaSourceEventListener listener,
      int id,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing.
  }

  public static void onLoadCanceled(
      MediaSourceEventListener listener,
      int id,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {
    // Do nothing.
  }

  /**
   * The IOException and wasCanceled arguments are accepted but never examined, so a load error
   * passed here is neither rethrown nor logged.
   */
  public static void onLoadError(
      MediaSourceEventListener listener,
      int id,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    // Do nothing.
  }

  public static void onUpstreamDiscarded(
      MediaSourceEventListener listener,
      int id,
      MediaSource.MediaPeriodId mediaPeriodId,
      MediaLoadData mediaLoadData) {
    // Do nothing.
  }

  public static void onDownstreamFormatChanged(
      MediaSourceEventListener listener, int id, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    // Do nothing.
  }
}
