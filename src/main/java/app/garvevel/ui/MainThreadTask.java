/*
 * Runnable for the main thread whose work depends on the action code. Action 0 shows an address in
 * a TextView, action 1 passes the target and a Context to r2_2.a, and other values deliver a photo
 * list to PhotoRecycleBinPresenter. Target and value are untyped and cast in run, so each caller
 * must pass them in the order its action expects, e.g. AddressLookupTask passes the string first
 * and the TextView second.
 */
package app.garvevel.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.applovin.impl.r2_2;

import java.util.ArrayList;

import app.ui.contract.PrimaryViewContract;
import ora.lib.alvavel.ui.presenter.PhotoRecycleBinPresenter;

public final class MainThreadTask implements Runnable
{
    public final int action;
    public final Object target;
    public final Object value;
    
    public MainThreadTask(final int action, final Object target, final Object value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        switch (this.action)
        {
            case 0: {
                final String s = (String)this.target;
                final TextView textView = (TextView)this.value;
                if (TextUtils.isEmpty((CharSequence)s)) {
                    // An empty or null address removes the row instead of leaving a blank line.
                    textView.setVisibility(View.GONE);
                    break;
                }
                textView.setText((CharSequence)s);
                break;
            }
            case 1: {
                r2_2.a((r2_2)this.target, (Context)this.value);
                break;
            }
            default: {
                final PhotoRecycleBinPresenter presenter = (PhotoRecycleBinPresenter)this.target;
                final ArrayList photos = (ArrayList)this.value;
                final PrimaryViewContract view = presenter.view;
                // With no view attached, the photos are dropped: they are neither cached on the
                // presenter nor shown.
                if (view != null) {
                    presenter.cachedPhotos = photos;
                    view.showList(photos);
                }
                break;
            }
        }
    }
}
