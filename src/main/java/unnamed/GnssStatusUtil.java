package unnamed;

import android.location.GnssStatus;

/**
 * Utility class to expose {@link GnssStatus#hasCarrierFrequencyHz} as a static method.
 */
public final class GnssStatusUtil {

  /**
   * The status must be non-null because the call is made on it directly.
   */
  public static boolean hasCarrierFrequency(GnssStatus status, int svid){
    return status.hasCarrierFrequencyHz(svid);
  }
}
