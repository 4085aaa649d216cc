package l10;

import android.content.Context;

import androidx.annotation.NonNull;

import indicators.Indicator;
import pages.Page;
import util.adapter.ContentAdapter;

/**
 * The tab strip adapter under the short names the permission manager's tabs use: a() the tab
 * count, b(context) the indicator, c(index, context) the title of one tab.
 */
public abstract class a_2 extends ContentAdapter {
    public abstract int a();

    public abstract m10.a_2 b(Context context);

    public abstract o10.a_2 c(int index, Context context);

    @Override
    public int getCount() {
        return a();
    }

    @NonNull
    @Override
    public Indicator createIndicator(@NonNull Context context) {
        return b(context);
    }

    @NonNull
    @Override
    public Page createPage(int position, @NonNull Context context) {
        return c(position, context);
    }
}
