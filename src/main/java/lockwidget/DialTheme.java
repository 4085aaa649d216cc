package lockwidget;

/** Colours of the dial pad keys: the digit and the letters under it. */
public class DialTheme {
    public final int titleColor;
    public final int subtitleColor;

    public DialTheme(int titleColor, int subtitleColor) {
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
    }
}
