// Stand-in for BidMachine's bundled ExoPlayer UI controller (shrunk name); without the SDK nothing creates one.
package io.bidmachine.media3.ui;

public class b_2 {
    public void f(boolean show) {
    }
}
