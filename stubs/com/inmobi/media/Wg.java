// Stand-in for an InMobi SDK internal client value (shrunk name): no member is used without the SDK.
package com.inmobi.media;

public class Wg {
}
