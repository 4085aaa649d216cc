package ora.lib.applock.ui.activity;

/** Lets the after-unlock alert list open screens from its host activity. */
public final class AfterUnlockListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    public AfterUnlockListener(BreakInAlertsAfterUnlockActivity activity) {
        this.activity = activity;
    }
}
