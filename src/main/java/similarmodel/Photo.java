package similarmodel;

import java.io.File;

/** A photo the user picked on the similar photos screen, known by its file. */
public final class Photo {
    public final File file;

    public Photo(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Photo && ((Photo) o).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
