package unnamed;

import android.security.NetworkSecurityPolicy;

/**
 * Utility class to expose android.security.NetworkSecurityPolicy#isCleartextTrafficPermitted as a
 * static method.
 */
public final class NetworkPolicyUtil {

  /**
   * The host is passed unchanged to the policy, so the answer is per host.
   */
  public static boolean isCleartextTraffic(NetworkSecurityPolicy securityPolicy, String host) {
    return securityPolicy.isCleartextTrafficPermitted(host);
  }
}
