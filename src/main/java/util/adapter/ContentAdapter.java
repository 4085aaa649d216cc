/*
 * Subclasses supply a count, a page for each position and an indicator. The DataSetObservable lets
 * observers register for data changes.
 */
package util.adapter;

import android.content.Context;
import android.database.DataSetObservable;

import androidx.annotation.NonNull;

import indicators.Indicator;
import pages.Page;

public abstract class ContentAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    @NonNull
    public abstract Indicator createIndicator(@NonNull Context context);

    @NonNull
    public abstract Page createPage(int position, @NonNull Context context);

    public abstract int getCount();
}
