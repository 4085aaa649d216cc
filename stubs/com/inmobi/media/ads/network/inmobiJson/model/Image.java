// Stand-in for the InMobi SDK's native ad image asset (parsed from the ad's JSON): with no InMobi SDK no ad carries one.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
