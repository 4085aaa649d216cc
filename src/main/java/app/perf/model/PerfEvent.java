/*
 * Immutable application info for a performance report, made only through its Builder: the setters
 * fill package and version name, applyDefaults fills the SDK version, and build copies the three
 * strings into a new event.
 */
package app.perf.model;

/** The application part of a performance report: package and version. */
public final class PerfEvent {
    public final String packageName;
    public final String versionName;
    public final String sdkVersion;

    /**
     * The builder's fields are copied at build time, so later changes to the builder do not reach
     * an event that is already built.
     */
    private PerfEvent(Builder builder) {
        this.packageName = builder.packageName;
        this.versionName = builder.versionName;
        this.sdkVersion = builder.sdkVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String packageName = "";
        public String versionName = "";
        public String sdkVersion = "";

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        /** Fills the fields that have a fixed value. */
        public Builder applyDefaults() {
            this.sdkVersion = "20.0.0";
            return this;
        }

        public PerfEvent build() {
            return new PerfEvent(this);
        }
    }
}
