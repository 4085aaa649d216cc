/*
 * Holds the gallery fragment. onViewCreated gives one to the image adapter as its fragmentRef.
 */
package jalrivia.ui;

public final class FragmentRef {
  public final JalriViaGalleryFragment fragment;

  public FragmentRef(JalriViaGalleryFragment fragment) {
    this.fragment = fragment;
  }
}
