// Stand-in for an InMobi SDK internal type (telemetry control info carried in an intent); the InMobi SDK is not here.
package com.inmobi.media;

public final class Ya {
}
