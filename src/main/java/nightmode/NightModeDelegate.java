package nightmode;

import androidx.appcompat.app.AppCompatDelegate;

/** Sets the app-wide night mode (-1 follow system, 1 no, 2 yes; AppCompatDelegate's values). */
public final class NightModeDelegate {
    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
