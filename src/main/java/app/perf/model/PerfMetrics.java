/*
 * Immutable top-level performance report made through its Builder, which holds the app id and a
 * PerfEvent.Builder that is not built yet.
 */
package app.perf.model;

/** The fields every performance report carries: the app id and the application info. */
public final class PerfMetrics {
    public final String applicationId;
    public final PerfEvent event;

    private PerfMetrics(Builder builder) {
        this.applicationId = builder.applicationId;
        // The nested builder is built here, once for each build call; with no event builder set,
        // the report's event stays null.
        this.event = builder.event != null ? builder.event.build() : null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Empty until set, so a report built without an id carries an empty string.
         */
        public String applicationId = "";
        public PerfEvent.Builder event;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setEvent(PerfEvent.Builder event) {
            this.event = event;
            return this;
        }

        public PerfMetrics build() {
            return new PerfMetrics(this);
        }
    }
}
