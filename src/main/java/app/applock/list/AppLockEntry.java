/*
 * Holds a header row's fixed key together with its changeable icon resource, title and summary.
 */
package app.applock.list;

public final class AppLockEntry {
   public final int key;
   public int iconRes;
   public String title;
   public String summary;

   public AppLockEntry(int key) {
      this.key = key;
   }
}
