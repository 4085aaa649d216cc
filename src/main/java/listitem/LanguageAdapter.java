package listitem;

import java.util.List;

/** The rows of the language list; the row at {@link #checkedIndex} shows the check mark. */
public class LanguageAdapter extends DeveloperItemAdapter {
    public int checkedIndex;

    public LanguageAdapter(List<? extends DeveloperItem> items) {
        super(items);
    }
}
