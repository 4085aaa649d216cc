// Stand-in for the Moloco SDK's MetricsRecorder: records SDK metrics (keeps nothing).
package com.moloco.sdk.acm.recorder;

public interface MetricsRecorder {
}
