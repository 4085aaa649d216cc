/*
 * Plain serializable record with public mutable fields for a video's name, output path, size,
 * VideoInfo, width, height and compressed flag.
 */
package video.compress.data;

import java.io.Serializable;

import ora.lib.videocompress.model.VideoInfo;

public final class CompressInfo implements Serializable {
    public String name;
    public String outputPath;
    public long size;

    public VideoInfo videoInfo;

    public int width;
    public int height;

    public boolean compressed;
}
