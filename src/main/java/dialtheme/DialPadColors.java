package dialtheme;

import lockwidget.DialTheme;

/** The dial pad colours of the PIN unlock screen. */
public final class DialPadColors extends DialTheme {
    public DialPadColors(int titleColor, int subtitleColor) {
        super(titleColor, subtitleColor);
    }
}
