// Stand-in for an InMobi SDK internal value (shrinker-merged); the InMobi SDK is not here.
package com.inmobi.media;

public final class s5_2 {
}
