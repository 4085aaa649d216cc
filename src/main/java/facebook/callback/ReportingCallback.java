/*
 * Callback that, on success, builds a ReportData from its stored event name and writes it to that
 * report's file; as a listener callback it only checks that it was given an AdEvent.
 */
package facebook.callback;

import analytics.AdEvent;
import listeners.ListenerSet;
import report.ReportData;
import reportio.ReportFiles;

public final class ReportingCallback implements com.facebook.internal.k_2.a_2, ListenerSet.Callback {
    public final Object eventName;

    public ReportingCallback(String eventName) {
        this.eventName = eventName;
    }

    @Override // listeners.ListenerSet.Callback
    public void invoke(final Object listener) {
        ((AdEvent) listener).getClass();
    }

    @Override // com.facebook.internal.k_2.a_2
    public void h(boolean success) {

        if (success) {
            String eventName = (String) this.eventName;
            try {
                ReportData trackMessage = new ReportData(eventName);
                // A report lacking a kind or content is not written, and any Exception from
                // building or writing is swallowed.
                if (trackMessage.kind == null || trackMessage.content == null) {
                    return;
                }
                ReportFiles.write(trackMessage.fileName, trackMessage.toString());
            } catch (Exception ignored) {
            }
        }
    }

    public ReportingCallback(AdEvent.EventTime listener, Object eventName, long timestampMs) {
        this.eventName = eventName;
    }
}
