package cards;

/**
 * A feature recommendation card of the task result screen: icon, title, description and an
 * action button; optionally a progress bar (e.g. storage used) and a background colour.
 * clickListener / listener (the same object) is a View.OnClickListener or a home.ClickListener.
 */
public class CardItemData extends result.SelectableItem {
    public int iconResId;
    public String title;
    public String description;
    public String buttonText;
    public Object clickListener;
    public Object listener;
    public boolean showProgress;
    /** Percent, 0 to 100. */
    public int progress;
    public int progressColor;
    public int progressBackgroundColor;
    /** 0 keeps the view's own background. */
    public int backgroundColor;
}
