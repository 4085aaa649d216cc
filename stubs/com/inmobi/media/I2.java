// Stand-in for an InMobi SDK internal request (shrunk name): no member is used without the SDK.
package com.inmobi.media;

public class I2 {
}
