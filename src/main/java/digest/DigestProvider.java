package digest;

import java.security.MessageDigest;

/** An app model that image loading keys by its package name. */
public interface DigestProvider {
    void updateDigest(MessageDigest digest);

    String getPackageName();
}
