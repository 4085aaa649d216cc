// Stand-in for an InMobi SDK internal type (a task of its executor); the InMobi SDK is not here.
package com.inmobi.media;

public final class g1_2 {
}
