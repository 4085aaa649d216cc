package addwidget;

import android.content.Intent;

import java.util.function.Function;

/** Takes the source of a pinned widget ("widget_source") from the launcher's success callback. */
public final class IntentExtractor implements Function<Intent, String> {
    public final int kind;

    public IntentExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Intent intent) {
        return intent.getStringExtra("widget_source");
    }
}
