package tabindicator;

/**
 * What a MagicIndicator shows: a tab strip that follows a pager. The indicator adds it as its child
 * when it is a View; the screen drives it with the pager's scroll, select and state calls.
 */
public interface PagerNavigator {
}
