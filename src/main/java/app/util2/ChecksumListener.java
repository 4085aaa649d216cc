package app.util2;

import android.content.pm.PackageManager;

/** Receives the checksums that PackageUtils.requestPackageChecksums asked the package manager for. */
public interface ChecksumListener extends PackageManager.OnChecksumsReadyListener {
}
