package breadcrumbs;

import android.os.Bundle;

/** Passes every event on to the origin logger. */
public final class ForwardingEventReceiver implements EventReceiver {
    public final OriginEventLogger logger;

    public ForwardingEventReceiver(OriginEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onEvent(Bundle bundle) {
        logger.onEvent(bundle);
    }
}
