// Stand-in for the InMobi SDK's ad meta info (what a loaded InMobi ad reports about itself): no fields are read.
package com.inmobi.ads;

public class AdMetaInfo {
}
