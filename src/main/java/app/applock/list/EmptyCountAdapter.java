package app.applock.list;

/**
 * class to act like an empty adapter
 *
 */
public final class EmptyCountAdapter extends CountableAdapterBase {

	@Override
	public final int getItemCount() {
		// Always reports zero items, so this section adds no rows.
		return 0;
	}

}
