/*
 * Closes the host activity when clicked. The gallery registers it through its title bar
 * configuration, and requireActivity throws if the fragment is detached.
 */
package jalrivia.ui;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
  public final JalriViaGalleryFragment fragment;

  public FinishClickListener(JalriViaGalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.requireActivity().finish();
  }
}
