// Stand-in for an InMobi SDK internal type (the owner of an InMobi video player); the InMobi SDK is not here.
package com.inmobi.media;

public interface m9_2 {
}
