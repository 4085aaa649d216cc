// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package lh;

/** State of one mediation adapter after initialization. */
public class b_2 {
    public final boolean ready;
    public final String description;
    public final int latency;

    public long getLatency() {
        return latency;
    }

    public b_2(boolean ready, String description, int latency) {
        this.ready = ready;
        this.description = description;
        this.latency = latency;
    }
}
