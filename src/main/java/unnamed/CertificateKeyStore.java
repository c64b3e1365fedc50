/*
 * Thin KeyStoreBase subclass whose constructor passes the raw certificate stream and password
 * straight to the base, where any of the declared exceptions arise.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateKeyStore extends KeyStoreBase {

  public CertificateKeyStore(InputStream certRawInputStream, String password)
      throws CertificateException,
          NoSuchAlgorithmException,
          KeyStoreException,
          IOException,
          IllegalArgumentException {
    super(certRawInputStream, password);
  }
}
