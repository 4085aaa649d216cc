package app.memory.model;

/** The device's memory: total and available bytes. */
public final class MemoryUsage {
    public final long totalMem;
    public final long availMem;

    public MemoryUsage(long totalMem, long availMem) {
        this.totalMem = totalMem;
        this.availMem = availMem;
    }
}
