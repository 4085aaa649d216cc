// Stand-in for an InMobi SDK internal type (its native-ad holder); the InMobi SDK is not here.
package com.inmobi.media;

public final class ko_2 {
}
