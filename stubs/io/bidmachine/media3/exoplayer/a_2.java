// Stand-in for BidMachine's bundled ExoPlayer receiver holder (shrunk name): the context and the receiver it registered.
package io.bidmachine.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class a_2 {
    public Context a;
    public BroadcastReceiver b;
}
