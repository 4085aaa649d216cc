// Stand-in for the BidMachine SDK's rendering configuration message (protobuf): only the enums and
// the phase order that the app's code reads; no rendering configuration ever arrives here.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    private static final Rendering DEFAULT_INSTANCE = new Rendering();

    public static Rendering getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Unlike protobuf-generated enums, these enums have no wire numbers, getNumber or forNumber
     * lookup, only their names and declared order.
     */
    public enum CacheType {
        CACHE_TYPE_INVALID, CACHE_TYPE_FULL_LOAD, CACHE_TYPE_PARTIAL_LOAD, CACHE_TYPE_STREAM_LOAD, UNRECOGNIZED
    }

    public enum Orientation {
        ORIENTATION_INVALID, ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE, ORIENTATION_SYSTEM, UNRECOGNIZED
    }

    public static final class Image {
        public enum ScaleType {
            SCALE_TYPE_INVALID, SCALE_TYPE_FIT_CENTER, SCALE_TYPE_CENTER_CROP, SCALE_TYPE_CENTER_INSIDE,
            SCALE_TYPE_CENTER, UNRECOGNIZED
        }
    }

    public static final class Phase {
        private static final Phase DEFAULT_INSTANCE = new Phase();
        private int sequence;

        public static Phase getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * This always gives 0, because only the default Phase can be made here, whereas protobuf
         * builds and parses phases with any sequence.
         */
        public int getSequence() {
            return sequence;
        }

        public static final class Event {
            private static final Event DEFAULT_INSTANCE = new Event();

            public static Event getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public enum EventName {
                EVENT_NAME_INVALID, EVENT_NAME_ON_IMPRESSION, EVENT_NAME_ON_BILLABLE_IMPRESSION, EVENT_NAME_ON_CLICK,
                EVENT_NAME_ON_CLICK_RESOLVED, EVENT_NAME_ON_PROGRESS, EVENT_NAME_ON_NAVIGATE, EVENT_NAME_ON_MUTE,
                EVENT_NAME_ON_UNMUTE, EVENT_NAME_ON_START, EVENT_NAME_ON_FIRST_QUARTILE, EVENT_NAME_ON_MIDPOINT,
                EVENT_NAME_ON_THIRD_QUARTILE, EVENT_NAME_ON_COMPLETE, EVENT_NAME_ON_PAUSE, EVENT_NAME_ON_RESUME,
                EVENT_NAME_ON_SKIP, EVENT_NAME_ON_CLOSE, EVENT_NAME_ON_EXPAND, EVENT_NAME_ON_COLLAPSE,
                EVENT_NAME_ON_SCHEDULED, EVENT_NAME_ON_USE_CUSTOM_CLOSE, UNRECOGNIZED
            }

            public static final class Task {
                public enum TaskName {
                    TASK_NAME_INVALID, TASK_NAME_CLOSE, TASK_NAME_COLLAPSE, TASK_NAME_EXPAND, TASK_NAME_HIDE,
                    TASK_NAME_LOCK_VISIBILITY, TASK_NAME_MUTE, TASK_NAME_NOTIFY_OPEN, TASK_NAME_OPEN,
                    TASK_NAME_PRIVACY_SHEET, TASK_NAME_PROGRESS, TASK_NAME_REPEAT, TASK_NAME_REPORT_CLICK,
                    TASK_NAME_REQUEST_PERMISSION, TASK_NAME_SCHEDULE, TASK_NAME_SHOW, TASK_NAME_SIMULATE_CLICK,
                    TASK_NAME_SKIP, TASK_NAME_START, TASK_NAME_TOGGLE_STATE_GROUPS, TASK_NAME_TRACK,
                    TASK_NAME_UNLOCK_VISIBILITY, TASK_NAME_UNMUTE, UNRECOGNIZED
                }
            }
        }

        public static final class ViewComponent {
            public enum ViewComponentType {
                VIEW_COMPONENT_TYPE_INVALID, VIEW_COMPONENT_TYPE_CONTAINER, VIEW_COMPONENT_TYPE_IMAGE,
                VIEW_COMPONENT_TYPE_VIDEO, VIEW_COMPONENT_TYPE_TEXT, VIEW_COMPONENT_TYPE_WEB, UNRECOGNIZED
            }

            public static final class Layout {
                public static final class Constraint {
                    public enum Anchor {
                        ANCHOR_INVALID, ANCHOR_LEFT, ANCHOR_TOP, ANCHOR_RIGHT, ANCHOR_BOTTOM, ANCHOR_CENTER_X,
                        ANCHOR_CENTER_Y, UNRECOGNIZED
                    }
                }
            }
        }
    }
}
