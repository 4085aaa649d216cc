/*
 * Maps each element, cast to Screenshot, to its size field as a long; any other type throws
 * ClassCastException.
 */
package app.calvovia.internal;

import java.util.function.ToLongFunction;

import ora.lib.calvovia.model.Screenshot;

public final class ScreenshotSizeFunction implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object newScreenshot) {
        return ((Screenshot) newScreenshot).size;
    }
}
