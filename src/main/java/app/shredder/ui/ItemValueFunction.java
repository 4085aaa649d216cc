package app.shredder.ui;

import app.shredder.model.ShredItem;

import java.util.function.Function;

public final class ItemValueFunction implements Function
{
    @Override
    public final Object apply(final Object o) {
        // Input must be a ShredItem; anything else throws ClassCastException.
        final ShredItem shredItem = (ShredItem)o;
        return shredItem.value;
    }
}
