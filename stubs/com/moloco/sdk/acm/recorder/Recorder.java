// Stand-in for the Moloco SDK's internal Recorder: metrics recorder.
package com.moloco.sdk.acm.recorder;

public interface Recorder {
}
