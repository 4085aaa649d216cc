package indicators;

import java.util.List;

import android.view.View;

/** The mark under a tab strip's titles that follows the pager. */
public interface Indicator {

    /** The title views, in order, once they are laid out. */
    void onTitlesLaidOut(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
