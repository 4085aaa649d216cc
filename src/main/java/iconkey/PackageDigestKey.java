package iconkey;

import imageload.PackageKey;

/**
 * An image model named by an installed package: its icon is loaded, and its digest (the package
 * name) keys the icon in the image cache.
 */
public interface PackageDigestKey extends PackageKey {
}
