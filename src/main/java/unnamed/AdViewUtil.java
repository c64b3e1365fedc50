/*
 * Reports no ad views: getAdViews ignores its provider and always returns an empty immutable list.
 */
package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class AdViewUtil {

  public static List getAdViews(AdViewProvider adViewProvider) {
    return ImmutableList.of();
  }
}
