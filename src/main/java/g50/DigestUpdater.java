package g50;

import java.security.MessageDigest;

/** A model that feeds its identity into an image cache key digest. */
public interface DigestUpdater {
    void updateDigest(MessageDigest messageDigest);
}
