/*
 * Records one FileNode as an empty-folder result, pre-selected, and publishes the count combined
 * with the earlier results to the scan listener. FileScanTask calls it from executor threads.
 */
package app.filescan;

import emptyfoldermodel.FileEntry;
import app.filescan.task.ScanProgressListener;
import app.filescan.task.ScanProgressListener.ScanTaskRef;
import app.function.Consumer2;
import app.storage.FileNode;
import java.util.ArrayList;
import java.util.List;

public final class ResultCollector implements Consumer2 {
    public final List results;
    public final ArrayList previousResults;
    public final ScanListener cancelCheck;

    public ResultCollector(List results, ScanTaskRef cancelCheck, ArrayList previousResults) {
        this.results = results;
        this.cancelCheck = cancelCheck;
        this.previousResults = previousResults;
    }

    @Override
    public final void accept(Object item) {
        String path = ((FileNode) item).getPath().toString();
        FileEntry entry = new FileEntry();
        entry.path = path;
        entry.selected = true;
        this.results.add(entry);
        // Progress counts both lists; for example, 4 previous results plus 2 new ones publishes 6.
        ScanProgressListener.publishProgress(((ScanTaskRef) this.cancelCheck).listener, new Integer[]{this.previousResults.size() + this.results.size()});
    }
}
