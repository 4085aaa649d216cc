/*
 * Consumer that ignores every value it receives; DiscardConfirmListener uses it as the handler for
 * the ad step's result.
 */
package app.videocompress.ui;

import java.util.function.Consumer;

import ora.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class EmptyBooleanConsumer implements Consumer {
    public final void accept(Object obj) {
        int i = VideoCompressingActivity.INITIAL_STATE;
    }
}
