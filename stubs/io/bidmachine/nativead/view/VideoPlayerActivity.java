// Stand-in for BidMachine's full-screen video player of a native ad: the stand-in ads carry no video, so nothing opens it; it keeps the fields its callers read.
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    /** The listener told when the full-screen player closes (shared, set before the player starts). */
    public static a_2 e;
    /** The ad's viewability tracker for the player, if any. */
    public static Object f;

    /** The playback position, in ms, the player started at. */
    public int b;
    /** The view that plays the video. */
    public VideoView c;
    /** This player's listener. */
    public a_2 d;

    /** Told when the full-screen player closes. */
    public interface a_2 {
    }
}
