package app.admob;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders adapter-status map entries by latency, highest first. For example, latencies 120 and 300
 * sort as 300, 120.
 */
public final class LatencyComparator implements Comparator {
    public LatencyComparator() {}

    @Override
    public final int compare(Object t1, Object t2) {
        // Extract the adapter statuses from the entries
        lh.b_2 response1 = (lh.b_2) ((Map.Entry) t1).getValue();
        lh.b_2 response2 = (lh.b_2) ((Map.Entry) t2).getValue();

        // Compare the latencies in reverse order (descending), so the slowest adapters come first.
        return Long.compare(response2.getLatency(), response1.getLatency());
    }
}
