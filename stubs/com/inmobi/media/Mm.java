// Stand-in for an InMobi SDK internal (its video player's buffering report): no InMobi video plays here, so nothing is
// reported.
package com.inmobi.media;

import android.media.MediaPlayer;

public final class Mm {
    public static void a(m9_2 owner, MediaPlayer player, int percent) {
    }
}
