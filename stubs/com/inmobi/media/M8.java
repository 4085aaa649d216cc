// Stand-in for an InMobi SDK internal (shrunk name, not served): a(holder) ends the holder's pending work; here it drops its response.
package com.inmobi.media;

public final class M8 {
    private M8() {
    }

    public static void a(Q5 holder) {
        holder.response = null;
    }
}
