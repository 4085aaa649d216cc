// Stand-in for the Moloco SDK's internal RecorderRegistry: registry of the metrics recorder; gives a recorder that keeps nothing.
package com.moloco.sdk.acm.recorder;

public final class RecorderRegistry {
    public static final Companion Companion = new Companion();

    private RecorderRegistry() {
    }

    public static final class Companion {
        private final Recorder recorder = new Recorder() {
        };

        public Recorder getRecorder() {
            return recorder;
        }
    }
}
