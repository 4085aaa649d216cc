/*
 * Hides and shows system bars by editing the decor view's system UI visibility flags instead of a
 * platform insets controller. Every method reads the current flags and writes them back with only
 * its own bits changed, so flags set elsewhere survive.
 */
package nestedscroll;

import android.view.View;
import android.view.Window;

import insets.InsetsController;

/** Insets controller before API 26: shows and hides the bars through the system UI flags. */
public class LegacyInsetsController extends InsetsController {
    public final Window window;
    public final DecorViewWrapper decorViewWrapper;

    public LegacyInsetsController(Window window, DecorViewWrapper decorViewWrapper) {
        this.window = window;
        this.decorViewWrapper = decorViewWrapper;
    }

    /**
     * Bit 1 becomes the fullscreen flag and bit 2 becomes the hide-navigation flag; other bits are
     * ignored. For example, types 3 gives both flags, and types 4 gives 0, which makes hide and
     * show no-ops.
     */
    private static int flagsOf(int types) {
        int flags = 0;
        if ((types & 1) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((types & 2) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        return flags;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void hide(int types) {
        View decor = decorViewWrapper.decorView;
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flagsOf(types));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void show(int types) {
        View decor = decorViewWrapper.decorView;
        // ANDing with the complement clears only the mapped flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flagsOf(types));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void applyImmersiveBehavior() {
        View decor = decorViewWrapper.decorView;
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
