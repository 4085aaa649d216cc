// Stand-in for the BidMachine SDK's ad extension protobuf: only the (empty) event configuration.
package io.bidmachine.protobuf;

public final class AdExtension {
    private AdExtension() {
    }

    /** Which ad events are tracked and where; the stand-in carries none. */
    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT = new EventConfiguration();

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT;
        }
    }
}
