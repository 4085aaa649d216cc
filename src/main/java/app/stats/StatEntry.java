package app.stats;

/** A statistics row with three metrics that the shared comparators sort by, largest first. */
public class StatEntry {
    public long firstMetric;
    public long secondMetric;
    public long thirdMetric;
}
