/*
 * Completion callback shared by all children of one directory. Each child's result lowers a shared
 * counter, and the last child to finish records the parent as empty only if every child succeeded,
 * then passes the combined result to the parent's own callback.
 */
package app.filescan;

import app.function.Consumer2;
import app.storage.FileNode;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownCallback implements Consumer2 {
    public final AtomicBoolean success;
    public final AtomicInteger remaining;
    public final ResultCollector collector;
    public final FileNode root;
    public final Consumer2 callback;

    public CountdownCallback(AtomicBoolean success, AtomicInteger remaining, ResultCollector collector, FileNode root, Consumer2 callback) {
        this.success = success;
        this.remaining = remaining;
        this.collector = collector;
        this.root = root;
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) {
        Boolean result = (Boolean) item;
        if (!result.booleanValue()) {
            this.success.set(false);
        }
        // decrementAndGet lets exactly one child see zero. For example, results true, false, true
        // leave success false, so the third call skips the collector and reports false.
        if (this.remaining.decrementAndGet() == 0) {
            if (this.success.get()) {
                this.collector.accept(this.root);
            }
            this.callback.accept(Boolean.valueOf(this.success.get()));
        }
    }
}
