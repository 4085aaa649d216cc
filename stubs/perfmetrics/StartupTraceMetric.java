// Stand-in for Firebase Performance (app start trace): measures locally and sends nothing.
package perfmetrics;

import java.util.ArrayList;
import java.util.List;

/** The app start trace metric: name, client start, duration, subtraces and perf sessions. */
public final class StartupTraceMetric {
    public final String name;
    public final long clientStartTimeUs;
    public final long durationUs;
    public final List<StartupTraceMetric> subtraces;
    public final List<Object> perfSessions;

    private StartupTraceMetric(Builder b) {
        name = b.name;
        clientStartTimeUs = b.clientStartTimeUs;
        durationUs = b.durationUs;
        subtraces = new ArrayList<>(b.subtraces);
        perfSessions = new ArrayList<>(b.perfSessions);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        String name;
        long clientStartTimeUs;
        long durationUs;
        final List<StartupTraceMetric> subtraces = new ArrayList<>();
        final List<Object> perfSessions = new ArrayList<>();

        public Builder setName(String name) {
            // A null name is stored as it is in this stub, unlike a protobuf-generated builder,
            // which throws NullPointerException.
            this.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long us) {
            this.clientStartTimeUs = us;
            return this;
        }

        public Builder setDurationUs(long us) {
            this.durationUs = us;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder addAllSubtraces(Iterable subtraces) {
            for (Object o : subtraces) {
                this.subtraces.add((StartupTraceMetric) o);
            }
            return this;
        }

        public Builder addAllPerfSessions(Iterable sessions) {
            for (Object o : sessions) {
                perfSessions.add(o);
            }
            return this;
        }

        public StartupTraceMetric build() {
            return new StartupTraceMetric(this);
        }
    }
}
