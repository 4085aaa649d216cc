package ora.lib.applock.ui.view;

import java.util.ArrayList;

/**
 * Callbacks for a pattern gesture: its start, its completion with the drawn pattern as a list, and
 * its reset.
 */
public interface PatternListener {
    void onPatternComplete(ArrayList pattern);
    void onPatternStart();
    void onPatternReset();
}
