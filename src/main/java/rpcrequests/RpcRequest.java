package rpcrequests;

import android.os.Bundle;

/** One request to Google Play services' messaging service: its id, its kind (what) and its data. */
public final class RpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;

    public RpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }
}
