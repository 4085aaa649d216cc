package pages;

/** One title of a tab strip: told when its page becomes or stops being the selected one. */
public interface Page {

    void onSelected(int index, int count);

    void onDeselected(int index, int count);
}
