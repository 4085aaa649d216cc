package batterychart;

import java.util.ArrayList;

/** The titles of the battery chart's time range segments, in segment order. */
public final class SegmentTitles extends ArrayList<String> {
}
