/*
 * Runs once a scan completes: it appends the extra results to the full result list and then shuts
 * the executor down, whatever result was reported.
 */
package app.filescan;

import app.function.Consumer2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CompletionHandler implements Consumer2 {
    public final ArrayList allResults;
    public final List extraResults;
    public final ExecutorService executor;

    public CompletionHandler(ArrayList allResults, List extraResults, ExecutorService executor) {
        this.allResults = allResults;
        this.extraResults = extraResults;
        this.executor = executor;
    }

    @Override
    public final void accept(Object item) {
        Boolean result = (Boolean) item;
        this.allResults.addAll(this.extraResults);
        // shutdown refuses new tasks but lets tasks already queued run to the end.
        this.executor.shutdown();
    }
}
