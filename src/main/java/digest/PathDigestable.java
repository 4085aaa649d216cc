package digest;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An image model named by a file path (an APK's icon is loaded from it); its digest identifies it
 * in the image cache.
 */
public interface PathDigestable extends Key {
    String getPath();

    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
