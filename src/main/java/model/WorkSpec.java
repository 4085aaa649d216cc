package model;

import androidx.work.NetworkType;

/** One scheduled piece of background work: its id and the device conditions it waits for. */
public class WorkSpec {
    /** Conditions the work needs before it runs. */
    public static class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresCharging;
        public boolean requiresDeviceIdle;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;

        public boolean hasConstraints() {
            return requiredNetworkType != NetworkType.NOT_REQUIRED || requiresCharging || requiresDeviceIdle
                    || requiresBatteryNotLow || requiresStorageNotLow;
        }
    }

    public final String id;
    public final String workerClassName;
    public Constraints constraints = new Constraints();

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return constraints != null && constraints.hasConstraints();
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
