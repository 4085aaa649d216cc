package trackers;

import logging.LogUtils;

/** The log tag of the constraint controllers. */
public final class ConstraintsTag {
    public static final String TAG = LogUtils.tagWithPrefix("ConstraintCtrlr");

    private ConstraintsTag() {
    }
}
