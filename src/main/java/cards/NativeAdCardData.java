package cards;

/** A card that shows a native ad of the given ad scene. */
public class NativeAdCardData extends CardData {
    public final String scene;

    public NativeAdCardData(String scene) {
        this.scene = scene;
    }
}
