/*
 * Holds a static setPlaybackParameters hook with an empty body, so calling it leaves the renderer
 * unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererUtil {

  // Intentionally does nothing.
  public static void setPlaybackParameters(
      Renderer renderer, float playbackSpeed, float targetPlaybackSpeed)
      throws ExoPlaybackException {}
}
