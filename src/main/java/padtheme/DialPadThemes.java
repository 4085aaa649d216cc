package padtheme;

import android.content.Context;
import android.graphics.Color;

import lockwidget.DialTheme;

/** The dial pad colours of the full-screen locking screen: light keys over its dark background. */
public final class DialPadThemes extends DialTheme {
    private DialPadThemes(int titleColor, int subtitleColor) {
        super(titleColor, subtitleColor);
    }

    public static DialPadThemes create(Context context) {
        return new DialPadThemes(Color.WHITE, Color.parseColor("#B3FFFFFF"));
    }
}
