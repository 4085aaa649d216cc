// Stand-in for an ExoPlayer UI internal (ExoPlayer is not in the build): only the static a(d_2)
// that the app's merged click listener (app.ui.listeners.AntivirusMainClickListener, kinds other
// than 0, which nothing posts) names. It does nothing.
package com.google.android.exoplayer2.ui;

public class d_2 {
    public static void a(d_2 target) {
    }
}
