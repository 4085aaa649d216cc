/*
 * Wraps a File as a LoadedResource: get() returns that same File, getResourceClass() reports its
 * runtime class, and recycle() releases nothing.
 */
package app.file;

import app.image.engine.LoadedResource;
import checks.ArgumentChecks;

import java.io.File;

public final class FileFetcher implements LoadedResource {
    public final File file;

    public FileFetcher(File file) {
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length on disk.
        return 1;
    }
}
