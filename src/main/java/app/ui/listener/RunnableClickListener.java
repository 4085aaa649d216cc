/*
 * Wraps a Runnable as a click listener; every click runs action once, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;
    public RunnableClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
