// Stand-in for the Moloco SDK's ParameterResolver: what a user interaction with an ad is reported with.
package com.moloco.sdk;

public final class ParameterResolver {
    private ParameterResolver() {
    }

    /** One interaction: where on the screen and when. */
    public static final class InteractionData {
        public final float x;
        public final float y;
        public final long timestamp;

        public InteractionData(float x, float y, long timestamp) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
        }
    }
}
