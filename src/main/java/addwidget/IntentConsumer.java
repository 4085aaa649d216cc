package addwidget;

import java.util.HashMap;
import java.util.function.Consumer;

import app.lifecycle.Analytics;

/** Records that a widget was pinned from the given source. */
public final class IntentConsumer implements Consumer<String> {
    @Override
    public void accept(String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        Analytics.getInstance().logEvent("add_widget_success", params);
    }
}
