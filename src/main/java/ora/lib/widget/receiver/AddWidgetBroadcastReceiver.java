/*
 * Receives a broadcast and passes its intent through IntentExtractor to IntentConsumer, logging
 * each delivery.
 */
package ora.lib.widget.receiver;

import addwidget.IntentExtractor;
import addwidget.IntentConsumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Optional;

import app.core.ThLogger;

public class AddWidgetBroadcastReceiver extends BroadcastReceiver {
    public static final ThLogger log = new ThLogger("AddWidgetBroadcastReceiver");

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        log.debug("==> onReceive");
        // Optional skips both a null intent and a null extractor result, so the consumer only ever
        // sees non-null values.
        Optional.ofNullable(intent).map(new IntentExtractor(0)).ifPresent(new IntentConsumer());
    }

}
