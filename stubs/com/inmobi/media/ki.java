// Stand-in for an InMobi SDK internal value (a network response, shrinker-named); the InMobi SDK is not here.
package com.inmobi.media;

public final class ki {
}
