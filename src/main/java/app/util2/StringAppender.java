/*
 * appendAll adds three strings to the builder in order; invoke casts each event to AdEvent and
 * does nothing else, so any other type throws ClassCastException.
 */
package app.util2;

import ads.AdEvent;
import analyticsutil.ListenerList;

public final class StringAppender implements ListenerList.Callback {
    public static void appendAll(StringBuilder sb, String p, String e, String n) {
            sb.append(p);
            sb.append(e);
            sb.append(n);
    }

    @Override
    public void invoke(Object event) {
        AdEvent adEvent = (AdEvent)event;
        return;
    }
}
