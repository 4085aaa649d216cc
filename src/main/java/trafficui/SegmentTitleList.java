package trafficui;

import java.util.ArrayList;

/** The titles of the period segments, in button order. */
public final class SegmentTitleList extends ArrayList<String> {
}
