/*
 * Walks a FileNode tree in parallel to find directories with no files anywhere beneath them. Each
 * task checks its node and hands one new task per child to the executor. A CountdownCallback
 * reports back once all of a node's children finish, so results climb from the leaves to the root
 * through chained callbacks. Empty directories go to the shared ResultCollector.
 */
package app.filescan;

import app.function.Consumer2;
import app.storage.FileNode;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileScanTask implements Runnable {
    public final Consumer2 callback;
    public final ResultCollector collector;
    public final CancelCheckSupplier cancelCheck;
    public final Executor executor;
    public final FileScanner scanner;
    public final FileNode root;

    public FileScanTask(FileScanner scanner, CancelCheckSupplier cancelCheck, FileNode root, Executor executor, ResultCollector collector, Consumer2 callback) {
        this.scanner = scanner;
        this.cancelCheck = cancelCheck;
        this.root = root;
        this.executor = executor;
        this.collector = collector;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Once cancelled, the task returns without calling its callback, so no result reaches the
        // parent.
        if (!((Boolean) this.cancelCheck.get()).booleanValue()) {
            if (!this.root.isDirectory()) {
                // A plain file makes its parent non-empty.
                this.callback.accept(Boolean.FALSE);
            } else {
                FileNode[] children = this.root.getChildren();
                if (children.length > 0) {
                    // Scan each child in parallel; the countdown reports back once all children are done
                    AtomicBoolean success = new AtomicBoolean(true);
                    AtomicInteger remaining = new AtomicInteger(children.length);
                    for (FileNode child : children) {
                        this.executor.execute(new FileScanTask(this.scanner, this.cancelCheck, child, this.executor, this.collector, new CountdownCallback(success, remaining, this.collector, this.root, this.callback)));
                    }
                    // This node's result is reported later by its last child's CountdownCallback,
                    // not here.
                    return;
                }
                // A directory with no children counts as empty.
                this.collector.accept(this.root);
                this.callback.accept(Boolean.TRUE);
            }
        }
    }
}
