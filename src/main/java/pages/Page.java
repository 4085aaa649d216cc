package pages;

/** One tab of a tab strip: told when it becomes selected or not. */
public interface Page {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
