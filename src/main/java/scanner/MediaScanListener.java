package scanner;

import networktraffic.NetworkSpeed;

/** Told each new network speed sample of the home screen's traffic monitor. */
public interface MediaScanListener {
    void onScanResult(NetworkSpeed speed);
}
