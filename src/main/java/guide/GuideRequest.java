package guide;

/** Which permission guide to open: the permission type (1 overlay, 5 usage access, 8 notification access, 9 accessibility, ...). */
public class GuideRequest {
    private final int type;

    public GuideRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
