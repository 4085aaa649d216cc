package insets;

/**
 * Shows and hides the system bars of a window; one subclass per platform generation
 * (legacy, API 26, 30, 35). Types are WindowInsetsCompat.Type bits (1 status bars, 2 navigation bars).
 */
public abstract class InsetsController {
    /** Hides the system bars of the given types. */
    public abstract void hide(int types);

    /** Shows the system bars of the given types. */
    public abstract void show(int types);

    /** Lets hidden bars come back for a moment on a swipe from the edge. */
    public void applyImmersiveBehavior() {
    }

    public void setAppearanceLightStatusBars(boolean light) {
    }

    public void setAppearanceLightNavigationBars(boolean light) {
    }
}
