/*
 * Turns a stage number and a percent within that stage into one overall progress value, with
 * separate ranges for premium and non-premium runs.
 */
package app.antivirus;

// Maps a scan stage and its progress in percent to the overall progress
public final class ScoreCalculator {
    public final boolean premium;

    public ScoreCalculator(boolean premium) {
        this.premium = premium;
    }

    public final int calculateProgress(int stage, int percent) {
        if (this.premium) {
            if (stage == 1) {
                // Stage 1 covers the first tenth in both modes; for example, 50 percent gives 500
                // / 100 = 5.
                return (percent * 10) / 100;
            }
            if (stage == 2) {
                return androidx.datastore.preferences.protobuf.e_2.b(percent, 59, 100, 10);
            }
            if (stage == 3) {
                // Integer division makes this 69 for any percent below 100 and 70 at 100.
                return percent / 100 + 69;
            } else if (stage == 4) {
                return androidx.datastore.preferences.protobuf.e_2.b(percent, 30, 100, 70);
            }
        } else if (stage == 1) {
            return (percent * 10) / 100;
        } else {
            if (stage == 2) {
                return androidx.datastore.preferences.protobuf.e_2.b(percent, 89, 100, 10);
            }
            if (stage == 3) {
                // Likewise, this is 99 for any percent below 100 and 100 at 100.
                return percent / 100 + 99;
            } else if (stage == 4) {
                return 100;
            }
        }
        // Any stage outside 1 to 4 returns 1 in both modes.
        return 1;
    }
}
