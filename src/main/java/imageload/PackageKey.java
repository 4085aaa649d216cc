package imageload;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An image model named by an installed package (its icon is loaded); its digest identifies it in
 * the image cache.
 */
public interface PackageKey extends Key {
    String getPackageName();

    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
