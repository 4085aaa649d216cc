package iconmodel;

/**
 * An APK file named by its path: the model from which Glide loads the icon stored in the archive.
 * Two models are equal when they name the same path.
 */
public class ApkIconModel {

    public final String path;

    public ApkIconModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApkIconModel && path != null && path.equals(((ApkIconModel) obj).path);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
