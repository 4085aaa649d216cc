// Stand-in for an InMobi SDK internal completion listener (shrunk name): told when a deferred step has run.
package com.inmobi.media;

public class gk_2 {
    public void onDone() {
    }
}
