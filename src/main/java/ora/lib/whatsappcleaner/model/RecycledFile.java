package ora.lib.whatsappcleaner.model;

/**
 * One entry of the WhatsApp cleaner's recycle bin: the file now lies in the bin folder under uuid,
 * and path is where it came from (and where a restore puts it back). id is the record's row id (0
 * before it is stored); size is the bin file's length, read when the entries are loaded.
 */
public final class RecycledFile {
    public long id;
    public final int type;
    public final long deletedTime;
    public final String path;
    public final String uuid;
    public long size;

    public RecycledFile(int type, long id, long deletedTime, String path, String uuid) {
        this.type = type;
        this.id = id;
        this.deletedTime = deletedTime;
        this.path = path;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecycledFile && uuid.equals(((RecycledFile) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return "RecycledFile{id=" + id + ", type=" + type + ", path='" + path + "', uuid='" + uuid
                + "', deletedTime=" + deletedTime + "}";
    }
}
