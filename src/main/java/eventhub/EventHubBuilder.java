package eventhub;

import java.util.List;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/** Settings of the app's event bus: whether events without subscribers are logged, and the indexes. */
public class EventHubBuilder {
    public boolean logEnabled = true;
    public List<SubscriberInfoIndex> indexes;
}
