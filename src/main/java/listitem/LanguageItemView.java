package listitem;

import android.content.Context;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.thinklist.ThinkList;

/**
 * One row of the language list: the language's name, and a check mark on the right that shows
 * only on the row at the list's {@link LanguageAdapter#checkedIndex}. The row's id is its index in
 * the list.
 */
public class LanguageItemView extends DeveloperItem {
    public final ImageView checkedView;

    public LanguageItemView(Context context, int id, String title) {
        super(context, id);
        setTitle(title);
        checkedView = new ImageView(context);
        checkedView.setId(R.id.th_iv_checked);
        checkedView.setImageResource(R.drawable.th_ic_vector_checked);
        checkedView.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams(dp(24), dp(24));
        params.leftMargin = dp(8);
        addView(checkedView, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof ThinkList) {
            DeveloperItemAdapter adapter = ((ThinkList) getParent()).getAdapter();
            setChecked(adapter instanceof LanguageAdapter && ((LanguageAdapter) adapter).checkedIndex == getPosition());
        }
    }

    public void setChecked(boolean checked) {
        checkedView.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
