package indicators;

/** The mark under the selected tab of a tab strip; it follows the pager as it scrolls. */
public interface Indicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
