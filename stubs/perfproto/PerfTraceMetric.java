// Stand-in for Firebase Performance (app start trace): measures locally and sends nothing.
package perfproto;

import java.util.ArrayList;
import java.util.List;

/** A trace metric: a name, a start, a duration and its subtraces. */
public final class PerfTraceMetric {
    public final String name;
    public final long startTime;
    public final long duration;
    public final List<PerfTraceMetric> subtraces;

    private PerfTraceMetric(Builder b) {
        name = b.name;
        startTime = b.startTime;
        duration = b.duration;
        subtraces = new ArrayList<>(b.subtraces);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        String name;
        long startTime;
        long duration;
        final List<PerfTraceMetric> subtraces = new ArrayList<>();

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder addSubtrace(PerfTraceMetric subtrace) {
            // A null subtrace is added to the list in this stub, unlike a protobuf-generated
            // builder, which throws NullPointerException.
            subtraces.add(subtrace);
            return this;
        }

        public PerfTraceMetric build() {
            return new PerfTraceMetric(this);
        }
    }
}
