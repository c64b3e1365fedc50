/*
 * Passes a satellite-index query for baseband carrier-to-noise data straight to GnssStatus.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssStatusHelper {

  public static boolean hasBasebandCn0(GnssStatus gnssStatus, int satelliteIndex) {
    return gnssStatus.hasBasebandCn0DbHz(satelliteIndex);
  }

}
