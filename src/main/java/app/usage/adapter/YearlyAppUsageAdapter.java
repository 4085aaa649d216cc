package app.usage.adapter;

/** The rows of the app diary's yearly page. */
public final class YearlyAppUsageAdapter extends AppUsageListAdapter {
}
