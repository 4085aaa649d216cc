package home;

import java.util.function.Consumer;

import result.ResultItem;
import result.SelectableItem;

// Marks selectable items as selected; other items are left unchanged.
public final class MarkSelectedConsumer implements Consumer<ResultItem> {

    @Override
    public final void accept(ResultItem item) {
        // Other item types pass through, and nothing is ever unselected here.
        if (item instanceof SelectableItem) {
            ((SelectableItem) item).selected = true;
        }
    }
}
