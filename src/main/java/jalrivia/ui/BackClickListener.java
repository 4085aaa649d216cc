/*
 * Click handler for the preview fragment's title bar that passes the click on to the host
 * activity's onBackPressed.
 */
package jalrivia.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
  public final JalriViaPreviewFragment fragment;

  public BackClickListener(JalriViaPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ComponentActivity activity = fragment.getActivity();
    // A detached fragment has no activity, so the click is then ignored.
    if (activity != null) {
      activity.onBackPressed();
    }
  }
}
