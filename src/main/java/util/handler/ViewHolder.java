package util.handler;

import android.view.View;

/** Holds the view on whose message queue tasks are posted (and from which they are removed). */
public final class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
