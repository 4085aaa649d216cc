package emptyfoldermodel;

/**
 * A found folder or file to clean: its path (a content uri's text when isUri is set, for
 * folders reached through the document API) and whether it is chosen for cleaning.
 */
public class FileEntry {
    public String path;
    public boolean selected;
    public boolean isUri;
}
