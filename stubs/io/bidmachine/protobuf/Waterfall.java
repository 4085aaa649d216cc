// Stand-in for the BidMachine SDK's waterfall protobuf messages: plain holders of the read fields.
package io.bidmachine.protobuf;

import java.util.ArrayList;
import java.util.List;

public final class Waterfall {
    private Waterfall() {
    }

    /** The waterfall a server answer carries: one configuration per ad format. */
    public static final class Context {
        private final List<Configuration> configurations = new ArrayList<>();
        private AdExtension.EventConfiguration eventConfig = AdExtension.EventConfiguration.getDefaultInstance();

        public AdExtension.EventConfiguration getEventConfig() {
            return eventConfig;
        }

        public List<Configuration> getConfigurationsList() {
            return configurations;
        }
    }

    /** The ad units of one ad format, by remote format name. */
    public static final class Configuration {
        private final String id;
        private final String format;
        private final List<AdUnit> adUnits = new ArrayList<>();

        public Configuration(String id, String format) {
            this.id = id;
            this.format = format;
        }

        public String getId() {
            return id;
        }

        public String getFormat() {
            return format;
        }

        public List<AdUnit> getAdUnitsList() {
            return adUnits;
        }

        /** One ad unit of the waterfall with the price it is tried at. */
        public static final class AdUnit {
            private final String adUnitId;
            private final double price;

            public AdUnit(String adUnitId, double price) {
                this.adUnitId = adUnitId;
                this.price = price;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public double getPrice() {
                return price;
            }
        }
    }

    /** What a waterfall round reports back. */
    public static final class Result {
        private Result() {
        }

        public static final class AdUnit {
            private AdUnit() {
            }

            public enum Status {
                STATUS_UNSPECIFIED,
                STATUS_SUCCESS,
                STATUS_ERROR,
                STATUS_SKIPPED,
                STATUS_TIMEOUT
            }
        }
    }
}
