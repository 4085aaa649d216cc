package breadcrumbs;

import android.os.Bundle;

/** Receives one analytics event, its parameters in a bundle. */
public interface EventReceiver {
    void onEvent(Bundle bundle);
}
