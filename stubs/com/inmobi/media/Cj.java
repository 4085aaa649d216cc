// Stand-in for an InMobi SDK internal type (the target of an InMobi ad image); the InMobi SDK is not here.
package com.inmobi.media;

public final class Cj {
}
