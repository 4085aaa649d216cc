package app.battery.gradient;

import common.Callback;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.protobuf.rendering.Rendering;

/**
 * Supplies the error message for an unsupported Rendering.Phase.Event.Task.TaskName value or the
 * ad request value for an AdResponse.
 */
public final class TaskNameSupplier implements Callback {

    /**
     * 0 expects value to be a TaskName and builds the error message; any other kind expects an
     * AdResponse.
     */
    public final int kind;
    public final Object value;

    /**
     * The value comes first and kind second, the reverse of the field order.
     */
    public TaskNameSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return "Unsupported TaskName - "
                        + ((Rendering.Phase.Event.Task.TaskName) value).name();
            default:
                return AdRequest.k((AdResponse) value);
        }
    }
}
