// Stand-in for BidMachine's bundled ExoPlayer control view (shrunk name): the ad SDK's player controls, with the audio track popup. Without the SDK nothing creates one.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends FrameLayout {
    /** The player the controls drive; null when none is attached. */
    public media.Player j0;
    /** Names shown for the audio track choices; j[1] is the "auto" row. */
    public final g_2 f = new g_2();
    /** The track selection popup. */
    public final PopupWindow k;
    /** Whether the controls are shown full screen. */
    public boolean k0;
    /** The settings button that the settings popups hang from. */
    public View z;
    /** The playback speed rows and the audio track rows of the settings popup. */
    public RecyclerView.Adapter g, i;

    public c_2(Context context) {
        super(context);
        k = new PopupWindow(context);
    }

    /** Switches full screen on or off. */
    public void k(boolean fullScreen) {
        k0 = fullScreen;
    }

    /** Shows the given rows in the popup, anchored on the given view. */
    public void d(RecyclerView.Adapter adapter, View anchor) {
    }

    /** A row of the settings popup; this$0 is its control view. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final c_2 this$0;

        public f_2(c_2 owner, View itemView) {
            super(itemView);
            this$0 = owner;
        }
    }

    /** A row of the audio track popup; this$0$ is its control view. */
    public static class a_2 {
        public final c_2 this$0$;

        public a_2(c_2 owner) {
            this$0$ = owner;
        }
    }

    /** A row of the text track popup; this$0$ is its control view. */
    public static class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 owner) {
            this$0$ = owner;
        }
    }

    /** The texts of the audio track popup rows. */
    public static class g_2 {
        public final String[] j = new String[2];
    }
}
