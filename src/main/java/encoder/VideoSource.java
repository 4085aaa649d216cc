package encoder;

/** The video file that an encode reads from. */
public final class VideoSource {
    public String path;
}
