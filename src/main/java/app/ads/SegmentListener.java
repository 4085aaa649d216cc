package app.ads;

import adsegment.AdSegment;

/**
 * Told when the user moves from one eCPM segment to another; a null segment means "no segment",
 * so entering gives (null, segment) and leaving gives (segment, null).
 */
public interface SegmentListener {
    void onSegmentChanged(AdSegment oldSegment, AdSegment newSegment);
}
