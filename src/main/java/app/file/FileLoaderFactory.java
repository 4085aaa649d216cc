/*
 * Source decoder that accepts every input and wraps it in a FileFetcher, ignoring width, height
 * and options; an input that is not a File fails with ClassCastException in decode.
 */
package app.file;

import app.image.engine.LoadedResource;
import app.image.load.LoadOptions;
import app.image.load.SourceDecoder;

import java.io.File;
import java.io.IOException;

public final class FileLoaderFactory implements SourceDecoder {
    @Override
    public final boolean handles(Object obj, LoadOptions options) throws IOException {
        return true;
    }

    @Override
    public final LoadedResource decode(Object obj, int width, int height, LoadOptions options) throws IOException {
        return new FileFetcher((File) obj);
    }
}
