// Stand-in for an InMobi SDK internal type (a native-ad request); the InMobi SDK is not here.
package com.inmobi.media;

public final class Di {
}
