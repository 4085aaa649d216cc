// Stand-in for the Trustlook cloud-scan SDK's scan listener: started, one call per item, finished,
// canceled, error.
package com.trustlook.sdk.cloudscan;

import java.util.List;

import com.trustlook.sdk.data.b_2;

public abstract class CloudScanListener {
    /** The scan started. */
    public abstract void flush();

    /** Item current of total was checked. */
    public abstract void onResult(int current, int total, b_2 result);

    /** The scan finished; the list holds the items found risky. */
    public abstract void onTracks(List<b_2> results);

    /** The scan was canceled. */
    public abstract void release();

    public abstract void onError(int code, String message);
}
