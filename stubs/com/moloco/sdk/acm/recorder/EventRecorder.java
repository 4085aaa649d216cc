// Stand-in for the Moloco SDK's EventRecorder: records SDK metric events (keeps nothing).
package com.moloco.sdk.acm.recorder;

public interface EventRecorder {
}
