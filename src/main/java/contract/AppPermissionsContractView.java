package contract;

import l90.AppPermissionsView;

/**
 * View side of one app's permission screen, as the screen names it; the same view as the one its
 * presenter (which names it {@link AppPermissionsView}) talks to.
 */
public interface AppPermissionsContractView extends AppPermissionsView {
}
