package app.shredder.ui;

import shredmodel.ShredResult;

import java.util.function.Function;

public final class ItemValueFunction implements Function
{
    @Override
    public final Object apply(final Object o) {
        // Input must be a ShredResult; anything else throws ClassCastException.
        final ShredResult shredItem = (ShredResult)o;
        return shredItem.status;
    }
}
