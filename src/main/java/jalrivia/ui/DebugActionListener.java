/*
 * Handles the preview's debug title-bar menu. Action 1 writes the compare view's state to the
 * before-after logger, and action 2 toggles debug drawing. Any other id is ignored.
 */
package jalrivia.ui;

import app.beforeafter.BigImageBeforeAfterSource;
import app.core.ThLogger;

import actionmenu.ActionHandler.ActionEvent;
import actionmenu.ActionHandler.ActionListener;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

public final class DebugActionListener implements ActionListener {
  public final JalriViaPreviewFragment previewFragment;

  public DebugActionListener(JalriViaPreviewFragment previewFragment) {
    this.previewFragment = previewFragment;
  }

  @Override
  public void onActionClick(ActionEvent action) {
    int actionId = action.id;
    if (actionId == 1) {
      BeforeAfterImageView imageView = previewFragment.compareView.imageView;
      ThLogger logger = BeforeAfterImageView.LOGGER;
      logger.debug("===============================");
      // The viewport, slider offset and right-side width are logged first, then each side's
      // renderer.
      logger.debug("ViewPort: " + imageView.viewBounds);
      logger.debug("SliderOffset: " + imageView.sliderOffset);
      logger.debug("RightSideWidth: " + imageView.getRightSideWidth());
      logger.debug("--------- Before Image --------");
      BigImageBeforeAfterSource beforeImage = imageView.beforeRenderer;
      // Either renderer may be null, so each side either logs its own details or is reported as
      // missing.
      if (beforeImage == null) {
        logger.debug("No before image");
      } else {
        beforeImage.logDebugInfo();
      }
      logger.debug("--------- After Image ---------");
      BigImageBeforeAfterSource afterImage = imageView.afterRenderer;
      if (afterImage == null) {
        logger.debug("No after image");
      } else {
        afterImage.logDebugInfo();
      }
    } else if (actionId == 2) {
      // The fragment's flag is the source of truth. It is flipped first and then pushed to the
      // compare view, so both stay in step.
      boolean enabled = !previewFragment.debugMode;
      previewFragment.debugMode = enabled;
      previewFragment.compareView.setDebugMode(enabled);
    }
  }
}
